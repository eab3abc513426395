/*
 * One gift record: the gift's icon, name and count, a freeMan avatar and name, the glamour and
 * wealth amounts, and a creation time. Numbers are ints and the time is kept as text.
 */
package com.gartavo.qiudai.wallet.mode;

import java.io.Serializable;

public class WalletGift implements Serializable {
    private String giftIcon;
    private String giftName;
    private int giftAmount;
    private String freeManAvatar;
    private String freeManName;
    private int glamourAmount;
    private int wealthAmount;
    /**
     * Stored as received; no parsing or formatting happens here.
     */
    private String createTime;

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

    public String getFreeManAvatar() {
        return freeManAvatar;
    }

    public void setFreeManAvatar(String freeManAvatar) {
        this.freeManAvatar = freeManAvatar;
    }

    public String getFreeManName() {
        return freeManName;
    }

    public void setFreeManName(String freeManName) {
        this.freeManName = freeManName;
    }

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public int getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(int wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
