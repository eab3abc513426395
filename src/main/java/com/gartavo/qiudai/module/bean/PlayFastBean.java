/*
 * Holds bg, a title, des and an animation path with plain accessors; unlike the other beans in
 * this package it does not implement Serializable.
 */
package com.gartavo.qiudai.module.bean;

public class PlayFastBean {
    private int bg;
    private String title;
    private String des;
    /**
     * A String that stays null until set.
     */
    private String animPath;

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getAnimPath() {
        return animPath;
    }

    public void setAnimPath(String animPath) {
        this.animPath = animPath;
    }
}
