/*
 * One gift line: icon and name text plus an int giftAmount, with plain getters and setters.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class GodGiftDetailBean implements Serializable {
    private String giftIcon;
    private String giftName;
    /**
     * giftAmount is 0 on a new instance; setGiftAmount stores any int, negatives included.
     */
    private int giftAmount;

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }
}
