/*
 * Serializable pair of CPDailyUserInfoBean objects plus an int total, with plain accessors and no
 * link between the fields; either user may be null if never set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class CPDailyInfoBean implements Serializable {
    private CPDailyUserInfoBean user1;
    private CPDailyUserInfoBean user2;
    /**
     * Not computed from the two users; it holds whatever value was last set, 0 by default.
     */
    private int total;

    public CPDailyUserInfoBean getUser1() {
        return user1;
    }

    public void setUser1(CPDailyUserInfoBean user1) {
        this.user1 = user1;
    }

    public CPDailyUserInfoBean getUser2() {
        return user2;
    }

    public void setUser2(CPDailyUserInfoBean user2) {
        this.user2 = user2;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
