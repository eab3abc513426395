/*
 * Holds a user's id, nickname, avatar and wealth level as strings with plain accessors.
 * getNickname and getNickName both read the one nickname field, so a value set through setNickname
 * shows under either name. The bean also appears nested as fromExt in the level upgrade beans.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserBaseInfoBean implements Serializable {
    private String uid;
    private String nickname;
    private String avatar;
    private String wealthLevel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /** Callers read the nickname under both spellings. */
    public String getNickName() {
        return nickname;
    }
}
