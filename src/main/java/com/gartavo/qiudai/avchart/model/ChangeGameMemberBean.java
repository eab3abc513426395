/*
 * Serializable per-member record. It is the element type of the member lists in ChangeGameBean,
 * GameMicStateBean, GameResultBean and GameSSWDMemberBean, so a field added here appears in all of
 * them. It holds four strings, three int codes and two flags, with no logic.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class ChangeGameMemberBean implements Serializable {
    private String uid;
    private String nick;
    private String avatar;
    private String word;
    /**
     * identity, score and state are unchecked ints defaulting to 0, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int identity;
    private int score;
    private int state;
    /**
     * Both booleans default to false; the getters use the isX form, so the bean property names are
     * online and privateWinner.
     */
    private boolean online;
    private boolean privateWinner;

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

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isPrivateWinner() {
        return privateWinner;
    }

    public void setPrivateWinner(boolean privateWinner) {
        this.privateWinner = privateWinner;
    }
}
