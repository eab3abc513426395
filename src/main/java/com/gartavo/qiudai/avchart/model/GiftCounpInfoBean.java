/*
 * Serializable record of a coupon number string, a coupon name and an int price; it is the list
 * element type inside GiftCounpBean's map.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GiftCounpInfoBean implements Serializable {
    private String couponNo;
    private String couponName;
    /**
     * couponPrice is an int, unlike EventWishBean's gift_price, which is a String; it defaults to
     * 0.
     */
    private int couponPrice;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }
}
