/*
 * Holds one reward entry: an id, a gift given by giftId and giftIcon, the two ints amount and
 * rewardAmount, and a second gift described by giveGift, giveGiftId and giveGiftName. Every field
 * is independent and is set through its own setter with no checks.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class NewUserRewardBean implements Serializable {
    private String id;
    private int giftId;
    private String giftIcon;
    private int amount;
    /**
     * Stored apart from amount; no sum or ratio between the two is computed here.
     */
    private int rewardAmount;
    /**
     * Nothing ties this flag to giveGiftId or giveGiftName; those may be filled while it is false.
     */
    private boolean giveGift;
    private int giveGiftId;
    private String giveGiftName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public boolean isGiveGift() {
        return giveGift;
    }

    public void setGiveGift(boolean giveGift) {
        this.giveGift = giveGift;
    }

    public int getGiveGiftId() {
        return giveGiftId;
    }

    public void setGiveGiftId(int giveGiftId) {
        this.giveGiftId = giveGiftId;
    }

    public String getGiveGiftName() {
        return giveGiftName;
    }

    public void setGiveGiftName(String giveGiftName) {
        this.giveGiftName = giveGiftName;
    }
}
