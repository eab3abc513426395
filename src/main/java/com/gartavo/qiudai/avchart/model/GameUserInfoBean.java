/*
 * Serializable set of thirteen string fields about a user, room, client and device, each with a
 * plain getter and setter. There are no defaults or validation, so any field may be null.
 * Snake_case field names keep that form in their accessors.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GameUserInfoBean implements Serializable {
    private String uid;
    /**
     * Like every field here, token is not marked transient, so default Java serialization writes
     * it along with the rest.
     */
    private String token;
    private String nick;
    private String avatar;
    private String roomid;
    /**
     * type is a String, so callers must compare it with equals rather than ==.
     */
    private String type;
    private String client;
    private String channelId;
    private String companyCode;
    private String language;
    /**
     * Accessors mirror the snake_case names exactly, for example getOs_ver, getDev_id and
     * getDev_uuid.
     */
    private String os_ver;
    private String dev_id;
    private String dev_uuid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getOs_ver() {
        return os_ver;
    }

    public void setOs_ver(String os_ver) {
        this.os_ver = os_ver;
    }

    public String getDev_id() {
        return dev_id;
    }

    public void setDev_id(String dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_uuid() {
        return dev_uuid;
    }

    public void setDev_uuid(String dev_uuid) {
        this.dev_uuid = dev_uuid;
    }
}
