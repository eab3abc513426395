/*
 * Flat Serializable record for one user: id, avatar, nickname, age, sex and a focus status, each
 * with a plain getter and setter.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class HotRecommendBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickname;
    private int age;
    private int sex;
    /**
     * An int, not a boolean, so it can hold any value; it reads 0 when never set, which callers
     * cannot tell apart from an explicit 0.
     */
    private int focusStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }
}
