/*
 * Pairs a sending user in from with a BoxGiftBean in gifts and an int num. Both objects are held
 * by reference and stay null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OpenBottleMsgBean implements Serializable {
    private UserBaseInfoBean from;
    private BoxGiftBean gifts;
    private int num;

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public BoxGiftBean getGifts() {
        return gifts;
    }

    public void setGifts(BoxGiftBean gifts) {
        this.gifts = gifts;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
