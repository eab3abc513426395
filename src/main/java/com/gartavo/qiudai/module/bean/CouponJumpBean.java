/*
 * Carries a goods type code and a room id, with a getter and setter for each.
 */
package com.gartavo.qiudai.module.bean;

public class CouponJumpBean {

    private int goodsType;
    private String roomId;

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
