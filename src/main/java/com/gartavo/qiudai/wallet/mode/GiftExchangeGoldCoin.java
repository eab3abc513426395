/*
 * Holds two amounts as strings, kept exactly as received, with getters and setters only.
 */
package com.gartavo.qiudai.wallet.mode;

/**
 * 礼物兑换金币的比例
 */
public class GiftExchangeGoldCoin {

    private String giftDiscountAmount;
    private String goldDiscountAmount;

    public String getGiftDiscountAmount() {
        return giftDiscountAmount;
    }

    public void setGiftDiscountAmount(String giftDiscountAmount) {
        this.giftDiscountAmount = giftDiscountAmount;
    }

    public String getGoldDiscountAmount() {
        return goldDiscountAmount;
    }

    public void setGoldDiscountAmount(String goldDiscountAmount) {
        this.goldDiscountAmount = goldDiscountAmount;
    }
}
