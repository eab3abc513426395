/*
 * Holds one chat party room entry: room id, a type code, an avatar and a list of avatars, a
 * background picture with a status code, and an online count. It has only getters and setters with
 * no checks, so fields stay null or zero until set.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

public class ChatPartyBean {

    private String avatar;
    private int ctype;
    private String mobileBackgroundPic;
    private int mobileBackgroundStatus;
    /**
     * Kept as a String, so the count is stored as received and never parsed as a number here.
     */
    private String onLineCount;
    private String roomId;
    /**
     * The getter hands back this same list object, so changes made through it show up in the bean.
     */
    private List<String> avatarList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public String getMobileBackgroundPic() {
        return mobileBackgroundPic;
    }

    public void setMobileBackgroundPic(String mobileBackgroundPic) {
        this.mobileBackgroundPic = mobileBackgroundPic;
    }

    public int getMobileBackgroundStatus() {
        return mobileBackgroundStatus;
    }

    public void setMobileBackgroundStatus(int mobileBackgroundStatus) {
        this.mobileBackgroundStatus = mobileBackgroundStatus;
    }

    public String getOnLineCount() {
        return onLineCount;
    }

    public void setOnLineCount(String onLineCount) {
        this.onLineCount = onLineCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }
}
