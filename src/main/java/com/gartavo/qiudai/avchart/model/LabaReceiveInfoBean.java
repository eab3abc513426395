/*
 * Holds a received msg together with a roomid, a roomname and the sending user as a
 * UserBaseInfoBean; all four are plain mutable fields with no checks.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class LabaReceiveInfoBean implements Serializable {
    private String msg;
    private String roomid;
    private String roomname;
    /**
     * Stays null until setFromUser runs, so readers must check it before use.
     */
    private UserBaseInfoBean fromUser;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    public UserBaseInfoBean getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserBaseInfoBean fromUser) {
        this.fromUser = fromUser;
    }
}
