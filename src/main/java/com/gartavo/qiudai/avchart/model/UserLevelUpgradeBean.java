/*
 * Holds a vipId, a room name and the sending user as a nested UserBaseInfoBean, with plain
 * accessors.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class UserLevelUpgradeBean implements Serializable {
    private int vipId;
    /**
     * Spelled roomname in lower case, so its accessors are getRoomname and setRoomname, unlike
     * roomName in SendGiftBean.
     */
    private String roomname;
    private UserBaseInfoBean fromExt;

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }
}
