package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nim.uikit.mode.UserBean;

/**
 * A status sent over the socket: who sends it and where they are, plus the room, status and game
 * seq that the room screens set.
 */
public class SocketIODataBean {
    private String uid;
    private double latitude;
    private double longitude;
    private String cityCode;
    private String roomid;
    private int status;
    private int seq;

    /** A new status of the logged-in user at the last known location. */
    public static SocketIODataBean getCommandBean() {
        SocketIODataBean bean = new SocketIODataBean();
        UserBean user = Preferences.getUser();
        bean.uid = user == null ? "" : user.getUid();
        LocationBean location = DemoCache.getLocationBean();
        bean.latitude = location.getLatitude();
        bean.longitude = location.getLongitude();
        bean.cityCode = location.getCityCode();
        return bean;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
