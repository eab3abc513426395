/*
 * Holds one giftName with its int giftNum; an unset giftNum reads 0 and an unset giftName reads
 * null.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OpenBoxGiftBean implements Serializable {
    private String giftName;
    private int giftNum;

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
