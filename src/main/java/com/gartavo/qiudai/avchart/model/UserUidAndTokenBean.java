/*
 * Pairs a user id and token with nickname, avatar and sex, as plain fields with getters and
 * setters and no checks. Strings are null and sex is 0 until set; being Serializable, the token is
 * written out along with the rest wherever the bean is serialized.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserUidAndTokenBean implements Serializable {
    private String uid;
    private String token;
    private String nickname;
    private String avatar;
    private int sex;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
