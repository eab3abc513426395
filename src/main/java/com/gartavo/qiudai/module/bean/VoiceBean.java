/*
 * Holds a voice entry's int id, int type and String soundType; unset ints read as 0, and no
 * mapping between type and soundType is kept here.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    private int id;
    private int type;
    private String soundType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSoundType() {
        return soundType;
    }

    public void setSoundType(String soundType) {
        this.soundType = soundType;
    }
}
