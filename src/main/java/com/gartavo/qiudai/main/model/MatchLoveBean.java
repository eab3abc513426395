/*
 * Carries a position number with a name and a description as a serializable holder.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class MatchLoveBean implements Serializable {
    /**
     * pos is a primitive int that reads 0 until set, so an unset position looks like position 0.
     */
    private int pos;
    private String name;
    private String desc;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
