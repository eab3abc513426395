/*
 * Carries one order record as a serializable holder: ids, status codes, a star rating, the two
 * parties' uids, one nickname and avatar, the category, price, unit, quantity, amounts and three
 * timestamps. Setters store values unchanged, and no field is derived from another.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private String orderId;
    /**
     * orderStatus, commentStatus and star are primitive ints that read 0 until set. The class
     * defines no named values and no range for star.
     */
    private int orderStatus;
    private int commentStatus;
    private int star;
    /**
     * godUid and playUid identify two different parties, while nickname and avatar are single
     * fields, so the class itself does not record which party they describe.
     */
    private String godUid;
    private String playUid;
    private String nickname;
    private String avatar;
    /**
     * categoryId is an int, matching BlackRoomAttrBean but not GameBean or RecommendPlayer, whose
     * categoryId is a String.
     */
    private int categoryId;
    private String categoryName;
    /**
     * price, payAmount and orderAmount are Strings and num is an int. orderAmount is never
     * computed here from price times num, and payAmount is not checked against it. Any such
     * arithmetic parses the strings in the caller, e.g. price "12.5" with num 2 gives 25.0.
     */
    private String price;
    private String unit;
    private int num;
    private String payAmount;
    private String orderAmount;
    /**
     * The three times are longs that read 0 until set, and nothing enforces that orderBeginTime
     * comes no later than orderEndTime.
     */
    private long createTime;
    private long orderBeginTime;
    private long orderEndTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getGodUid() {
        return godUid;
    }

    public void setGodUid(String godUid) {
        this.godUid = godUid;
    }

    public String getPlayUid() {
        return playUid;
    }

    public void setPlayUid(String playUid) {
        this.playUid = playUid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(long orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }
}
