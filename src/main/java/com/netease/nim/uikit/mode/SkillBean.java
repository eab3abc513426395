/*
 * One skill entry with an int id, name and icon texts and an int own.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class SkillBean implements Serializable {
    private int id;
    private String name;
    private String icon;
    /**
     * own is an int, 0 on a new instance; the class attaches no meaning to it beyond the stored
     * number.
     */
    private int own;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }
}
