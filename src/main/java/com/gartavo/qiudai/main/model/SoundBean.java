/*
 * Serializable holder that pairs an int id with a sound type string. Both start as 0 and null, and
 * there are no checks or logic.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class SoundBean implements Serializable {
    private int id;
    private String soundType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }
}
