/*
 * Carries ctype, a people count and a list of avatar strings as a flat Serializable record with
 * plain accessors.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class HeartMatchBean implements Serializable {
    private int ctype;
    /**
     * Nothing ties this count to the size of the avatar list; the two can differ.
     */
    private int countPeople;
    private List<String> avatar;

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getCountPeople() {
        return countPeople;
    }

    public void setCountPeople(int countPeople) {
        this.countPeople = countPeople;
    }

    public List<String> getAvatar() {
        return avatar;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }
}
