/*
 * Holds one blind room entry made of an account, an index, a heart and a grade, with plain
 * accessors and no checks.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class BlindRoomHeartValueBean implements Serializable {
    private String account;
    /**
     * The int fields default to 0, so an unset index or heart reads as 0 rather than as missing.
     */
    private int index;
    private int heart;
    private int grade;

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

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
