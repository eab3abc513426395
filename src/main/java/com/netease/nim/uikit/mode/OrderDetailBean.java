/*
 * Carries one order's detail as a mutable data holder. Each private field is read and written only
 * through its own getter and setter, with no validation, conversion or derived values, so whatever
 * a caller or deserializer sets comes back unchanged. The bean implements Serializable and nests a
 * review object in review and a user profile in godInfo, so serializing an order also serializes
 * those objects. Money-like values come in two forms: price as a float, and the amounts and split
 * ratio as strings that the class never parses.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, including review and godInfo. If either
 * holds an object whose class is not Serializable, writing this bean throws
 * NotSerializableException.
 */
public class OrderDetailBean implements Serializable {
    /**
     * Kept as a float, so a value such as 0.1 is stored approximately. Nothing in this class
     * multiplies it by num to form a total.
     */
    private float price;
    private int num;
    private String unit;//单位 :局，场，队
    /**
     * Kept as text exactly as received. Compare or add amounts only after parsing them, since
     * string comparison puts "10" before "9".
     */
    private String payAmount;//付款金额
    private String playUid;//玩家ID
    /**
     * Both times are raw longs with no unit conversion, and nothing here relates orderEndTime to
     * orderBeginTime.
     */
    private long orderEndTime;//订单结束时间
    private long orderBeginTime;//订单开始时间
    private String orderAmount;//支付金额（玩家需要付款的金额）
    private String orderId;//订单ID
    private String proportions;//分成比例
    private int playCancelCount;//玩家发起取消的次数
    private int playCurrentCount;//当前次数
    private String categoryPic;
    private int categoryId;//品类
    private int star;//星级
    /**
     * gadCancelCount and gadCurrentCount mirror the play counters in type and accessors. Nothing
     * in the class links the two pairs or bounds any count, so negative or inconsistent values are
     * stored as given.
     */
    private int gadCancelCount;
    private int gadCurrentCount;
    private String categoryName;//品类名称
    /**
     * Stored as a bare int, so codes outside the listed ones are kept as is. A new instance starts
     * at 0, the first listed code.
     */
    private int orderStatus;//订单状态：0待支付,1进行中,3待评价，4已评价,5已拒绝6已退款7取消中,8取消
    private String godUid;//接单者ID
    /**
     * A new instance reads 0 here, the "no appeal" code.
     */
    private int appealStatus;//申诉中：0没有申诉，2申诉中，3申诉失败，1申诉成功
    /**
     * review and godInfo stay null until their setters run, so callers must null-check them before
     * reading nested data.
     */
    private EvaluateBean review;
    private UserBean godInfo;
    /**
     * The accessor pair is isNewUser/setNewUser, so JavaBeans introspection reports a property
     * named newUser, not isNewUser.
     */
    private boolean isNewUser;

    public int getGadCancelCount() {
        return gadCancelCount;
    }

    public void setGadCancelCount(int gadCancelCount) {
        this.gadCancelCount = gadCancelCount;
    }

    public int getGadCurrentCount() {
        return gadCurrentCount;
    }

    public void setGadCurrentCount(int gadCurrentCount) {
        this.gadCurrentCount = gadCurrentCount;
    }

    public int getPlayCancelCount() {
        return playCancelCount;
    }

    public void setPlayCancelCount(int playCancelCount) {
        this.playCancelCount = playCancelCount;
    }

    public int getPlayCurrentCount() {
        return playCurrentCount;
    }

    public void setPlayCurrentCount(int playCurrentCount) {
        this.playCurrentCount = playCurrentCount;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public UserBean getGodInfo() {
        return godInfo;
    }

    public void setGodInfo(UserBean godInfo) {
        this.godInfo = godInfo;
    }

    public EvaluateBean getReview() {
        return review;
    }

    public void setReview(EvaluateBean review) {
        this.review = review;
    }

    public int getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(int appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getGodUid() {
        return godUid;
    }

    public void setGodUid(String godUid) {
        this.godUid = godUid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPlayUid() {
        return playUid;
    }

    public void setPlayUid(String playUid) {
        this.playUid = playUid;
    }

    public String getProportions() {
        return proportions;
    }

    public void setProportions(String proportions) {
        this.proportions = proportions;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public long getOrderBeginTime() {
        return orderBeginTime;
    }

    public String getCategoryPic() {
        return categoryPic;
    }

    public void setCategoryPic(String categoryPic) {
        this.categoryPic = categoryPic;
    }

    public void setOrderBeginTime(long orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
