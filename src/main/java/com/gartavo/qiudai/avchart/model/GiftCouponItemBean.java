/*
 * Serializable coupon entry, used as the element of GiftBean's coupons list. It holds strings, int
 * codes, a long couponEtime and a checked flag, with accessors only. Nothing here compares
 * couponEtime with the clock or limits how many entries in a list are checked.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GiftCouponItemBean implements Serializable {
    private String giftIcon;
    private int amount;
    private String goodsName;
    private String couponName;
    /**
     * goodsType and timeType are unchecked int codes that default to 0.
     */
    private int goodsType;
    private int timeType;
    /**
     * The only long field; it defaults to 0, and this class does not fix its unit, so every reader
     * and writer must use the same one.
     */
    private long couponEtime;
    /**
     * Separate from GiftBean.checked; each coupon entry keeps its own flag.
     */
    private boolean checked;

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getCouponEtime() {
        return couponEtime;
    }

    public void setCouponEtime(long couponEtime) {
        this.couponEtime = couponEtime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
