/*
 * Holds an action string, a roomid and roomname, the three ints num, bottleNum and bottleId, the
 * sender in fromExt and a BoxGiftBean in gifts. All are plain mutable fields; the bean checks
 * nothing and derives nothing from them.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class OpenBottleNoticeBean implements Serializable {
    private String action;
    private String roomid;
    private String roomname;
    /**
     * num and bottleNum are separate counts; the bean neither compares them nor keeps one within
     * the other.
     */
    private int num;
    private int bottleNum;
    private int bottleId;
    /**
     * Null until setFromExt runs, so display code needs a null check.
     */
    private UserBaseInfoBean fromExt;
    private BoxGiftBean gifts;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getBottleNum() {
        return bottleNum;
    }

    public void setBottleNum(int bottleNum) {
        this.bottleNum = bottleNum;
    }

    public int getBottleId() {
        return bottleId;
    }

    public void setBottleId(int bottleId) {
        this.bottleId = bottleId;
    }

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }

    public BoxGiftBean getGifts() {
        return gifts;
    }

    public void setGifts(BoxGiftBean gifts) {
        this.gifts = gifts;
    }
}
