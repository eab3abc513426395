/*
 * Groups one room's name, id, online count and status with two nested beans, extInfo and
 * blackTeamRoomInfo, as a Serializable value object with plain accessors.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 创建黑屋房间bean
 */

public class BlackRoomBean implements Serializable {

    /**
     * Both nested beans are serialized along with this object. BlackRoomExtBean is Serializable,
     * and BlackRoomAttrBean must be too, or serialization fails when it is set.
     */
    private BlackRoomExtBean extInfo;
    private BlackRoomAttrBean blackTeamRoomInfo;
    private String name;
    private int onlineCount;
    /**
     * The room id is a String, so compare it with equals, not ==.
     */
    private String roomid;
    private int status;


    public BlackRoomExtBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(BlackRoomExtBean extInfo) {
        this.extInfo = extInfo;
    }

    public BlackRoomAttrBean getBlackTeamRoomInfo() {
        return blackTeamRoomInfo;
    }

    public void setBlackTeamRoomInfo(BlackRoomAttrBean blackTeamRoomInfo) {
        this.blackTeamRoomInfo = blackTeamRoomInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
