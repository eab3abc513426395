/*
 * Serializable bundle of an icon string and five int codes, with plain accessors. No code here
 * gives the ints meanings or ranges. Each reads 0 until set, so an unset code and an explicit 0
 * look the same.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ExtInfo implements Serializable {
    private String icon;
    private int ctype;
    private int ptype;
    private int rmode;
    private int gameId;
    private int soundQualityType;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getRmode() {
        return rmode;
    }

    public void setRmode(int rmode) {
        this.rmode = rmode;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getSoundQualityType() {
        return soundQualityType;
    }

    public void setSoundQualityType(int soundQualityType) {
        this.soundQualityType = soundQualityType;
    }
}
