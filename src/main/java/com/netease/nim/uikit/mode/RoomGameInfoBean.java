/*
 * Describes one game entry: an int id and seq, a name, an icon2 text and an appUrl text.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class RoomGameInfoBean implements Serializable {
    private int id;
    /**
     * seq is stored as given; nothing here sorts entries by it or checks that it is unique.
     */
    private int seq;
    private String gameName;
    /**
     * icon2 is used as named; the class has no other icon field.
     */
    private String icon2;
    private String appUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
