/*
 * Serializable order coupon holding its spend limit, discount amount and kind, owner uid, use
 * status, validity times, name and gift flag, plus a selected flag. All members are plain getters
 * and setters with no checks, so any discount math is done by the caller.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 订单优惠券对象
 *
 */
public class OrderCoupon implements Serializable {
    /**
     * A long like startTime; this class keeps no relation between the two times.
     */
    private long endTime;
    /**
     *配置商品
     */
    private String configGood;
    /**
     *商品指定名字
     */
    private String goodName;
    /**
     * 优惠种类类型限制
     */
    private int couponType;
    /**
     *优惠券id
     */
    private String discountConfigId;
    /**
     * 达到多少金额可享受折扣
     */
    private int discountLimit;
    /**
     * 折扣
     */
    private float discountPrice;
    /**
     * 0:固定折扣  1：数量折扣
     */
    private int discountType;
    /**
     * 折扣数
     */
    private int discountSub;
    /**
     * 使用者
     */
    private String uid;
    /**
     * 使用状态 0:未使用  1:已使用
     */
    private int useStatus;
    /**
     * 主键id
     */
    private int id;
    /**
     * Read and written as a plain int; this class gives its values no meaning.
     */
    private int timeType;
    /**
     * 创建时间
     */
    private long startTime;
    /**
     * 优惠券名字
     */
    private String name;
    /**
     * 0-不能赠送 1- 能
     */
    private int categoryType;

    /**
     * A float, unlike the int discountLimit and discountSub, so fractional amounts are kept, but
     * only to float precision: 0.1f is stored as about 0.100000001.
     */
    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * selected is not transient, so it is serialized with the coupon and a copy keeps its chosen
     * state; it starts false.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Declared after its accessors, which Java allows; the position of the field does not change
     * behavior.
     */
    private boolean selected;

    public String getConfigGood() {
        return configGood;
    }

    public void setConfigGood(String configGood) {
        this.configGood = configGood;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getDiscountConfigId() {
        return discountConfigId;
    }

    public void setDiscountConfigId(String discountConfigId) {
        this.discountConfigId = discountConfigId;
    }

    public int getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(int discountLimit) {
        this.discountLimit = discountLimit;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getDiscountSub() {
        return discountSub;
    }

    public void setDiscountSub(int discountSub) {
        this.discountSub = discountSub;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Accepts any int, although the field comment lists only 0 and 1.
     */
    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * The 0 or 1 gift rule in the field comment is kept by convention only, because any int is
     * stored.
     */
    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }
}
