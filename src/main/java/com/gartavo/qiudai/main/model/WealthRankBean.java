/*
 * Serializable holder of one user's entry in a wealth ranking: identity and profile fields plus
 * three wealth fields. It has no position field and no comparison, so any order comes from the
 * list that holds the beans.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class WealthRankBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickName;
    /**
     * sex and age are ints that default to 0 until set.
     */
    private int sex;
    private int age;
    private String sign;
    /**
     * wealthLevel and wealthHide are strings while wealthTotal is an int; nothing here derives one
     * from another, so each must be set on its own.
     */
    private String wealthLevel;
    private String wealthHide;
    private int wealthTotal;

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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public int getWealthTotal() {
        return wealthTotal;
    }

    public void setWealthTotal(int wealthTotal) {
        this.wealthTotal = wealthTotal;
    }
}
