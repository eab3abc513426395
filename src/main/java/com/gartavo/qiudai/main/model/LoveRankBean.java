/*
 * Carries one sender-to-recipient ranking entry as a serializable holder with unchecked setters.
 * It holds the sender's id, avatar and nickname, the recipient's avatar and name, the room, an
 * icon, a creation time, and level and hide values.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

public class LoveRankBean implements Serializable {
    private String uid;
    private String avatar;
    private String nickName;
    /**
     * The recipient is described only by avatar and name. Unlike the sender, there is no recipient
     * uid, so these fields alone cannot link the entry back to that user.
     */
    private String recipientAvatar;
    private String recipientName;
    private String roomid;
    private String roomName;
    private String iconUrl;
    /**
     * createTime is a long that reads 0 until set, and the class neither fixes its unit nor
     * formats it.
     */
    private long createTime;
    /**
     * wealthLevel and glamourLevel are Strings, so comparing or sorting entries by level needs
     * parsing first. A non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String wealthLevel;
    private String glamourLevel;
    /**
     * wealthHide and charmHide are Strings, not booleans. Nothing here ties them to wealthLevel or
     * glamourLevel, and each getter returns only its own field.
     */
    private String wealthHide;
    private String charmHide;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRecipientAvatar() {
        return recipientAvatar;
    }

    public void setRecipientAvatar(String recipientAvatar) {
        this.recipientAvatar = recipientAvatar;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }
}
