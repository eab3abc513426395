/*
 * Carries one ranking banner entry as a serializable holder: a user id, a nick, two icon strings
 * and a wealth level.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class RankBannerBean implements Serializable {
    private String uid;
    private String nick;
    /**
     * userIcon1 and userIcon2 are independent fields and neither falls back to the other, so a
     * caller wanting a default must check both for null.
     */
    private String userIcon1;
    private String userIcon2;
    /**
     * wealthLevel is a String, so a numeric comparison needs parsing first.
     */
    private String wealthLevel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserIcon1() {
        return userIcon1;
    }

    public void setUserIcon1(String userIcon1) {
        this.userIcon1 = userIcon1;
    }

    public String getUserIcon2() {
        return userIcon2;
    }

    public void setUserIcon2(String userIcon2) {
        this.userIcon2 = userIcon2;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }
}
