/*
 * Holds a uid and account for one user together with an int index, an int state and a long time;
 * the bean validates none of them.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class QueueMicBean implements Serializable {
    private String uid;
    private String account;
    private int index;
    /**
     * An int code whose values are not defined here; it reads 0 when unset.
     */
    private int state;
    private long time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
