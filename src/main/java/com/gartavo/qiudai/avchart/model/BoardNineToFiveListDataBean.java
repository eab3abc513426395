/*
 * One row with a user's uid, nick, avatar and score, using plain accessors with no checks.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BoardNineToFiveListDataBean implements Serializable {
    private String uid;
    private String nick;
    private String avatar;
    /**
     * The score is an int that defaults to 0, so a row whose score was never set cannot be told
     * apart from a score of 0.
     */
    private int score;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
