/*
 * Mutable holder for a user's uid, nickName and avatar plus three numbers: gadMoney, countDown and
 * startTime. Fields are set one by one through setters, and any field never set keeps the Java
 * default of null or 0.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GodHoweInfoBean implements Serializable {
    private String uid;
    private String nickName;
    private String avatar;
    private int gadMoney;
    private int countDown;
    /**
     * startTime is a long while countDown is an int; nothing here ties the two together or
     * computes a remaining time from them.
     */
    private long startTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGadMoney() {
        return gadMoney;
    }

    public void setGadMoney(int gadMoney) {
        this.gadMoney = gadMoney;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
