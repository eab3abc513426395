/*
 * Builds a serializable status-command payload in two stages. getCommandBean reads the stored user
 * and the cached location once, at call time, and the caller then sets the remaining fields
 * through the setters. Nothing is refreshed afterwards, so a bean built before a location update
 * keeps the old coordinates and city.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nim.uikit.mode.UserBean;

import java.io.Serializable;

/**
 * Body of the socket status commands (geoStatus, chatStatus, gameStatus). getCommandBean starts one
 * with the logged-in user's uid and the last known location; the caller adds room, status and seq.
 */
public class SocketIODataBean implements Serializable {
    private String uid;
    private double latitude;
    private double longitude;
    private String city;
    private String roomid;
    /**
     * status and seq default to 0, and roomid to null, until the caller sets them.
     */
    private int status;
    private int seq;

    public static SocketIODataBean getCommandBean() {
        SocketIODataBean bean = new SocketIODataBean();
        UserBean user = Preferences.getUser();
        // With no stored user the uid stays null, and the bean is still returned with its location
        // filled in.
        if (user != null) {
            bean.uid = user.getUid();
        }
        // Latitude, longitude and city are all copied from this one LocationBean object, read
        // once.
        LocationBean location = DemoCache.getLocationBean();
        bean.latitude = location.getLatitude();
        bean.longitude = location.getLongitude();
        bean.city = location.getCity();
        return bean;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }
}
