/*
 * Holds a user's uid, an int rechargeStatus and a long registerTime behind plain accessors; unset
 * numbers read as 0 and an unset uid as null, and nothing here fixes the time's unit.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

public class UserActionBean implements Serializable {
    private String uid;
    private int rechargeStatus;
    private long registerTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(int rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
}
