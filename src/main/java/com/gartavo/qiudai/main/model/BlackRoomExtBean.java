/*
 * Carries a room's extra settings as a Serializable bean: three integer codes, an icon string and
 * an rmodes string array.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 黑屋 ext bean
 */

public class BlackRoomExtBean implements Serializable {
    private int ctype;
    private int gameId;
    private String icon;
    private int ptype;
    private String[] rmodes;

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes show in this bean. It is
     * null if never set.
     */
    public String[] getRmodes() {
        return rmodes;
    }

    public void setRmodes(String[] rmodes) {
        this.rmodes = rmodes;
    }
}
