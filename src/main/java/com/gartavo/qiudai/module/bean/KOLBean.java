/*
 * Room entry holding room id, alias, name, a status code, a background picture with its own status
 * code, and a nested ExtInfoBean. toString lists all seven fields.
 */
package com.gartavo.qiudai.module.bean;

public class KOLBean {

    /**
     * Prints in toString as "null" or with Object's default text, because ExtInfoBean has no
     * toString of its own.
     */
    private ExtInfoBean extInfo;
    private String mobileBackgroundPic;
    private int mobileBackgroundStatus;
    private String name;
    private String roomAlias;
    /**
     * Spelled roomid, all lower case, unlike roomId in the other beans.
     */
    private String roomid;
    private int status;

    public ExtInfoBean getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfoBean extInfo) {
        this.extInfo = extInfo;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomAlias() {
        return roomAlias;
    }

    public void setRoomAlias(String roomAlias) {
        this.roomAlias = roomAlias;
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

    @Override
    public String toString() {
        return "KOLBean{" +
                "extInfo=" + extInfo +
                ", mobileBackgroundPic='" + mobileBackgroundPic + '\'' +
                ", mobileBackgroundStatus=" + mobileBackgroundStatus +
                ", name='" + name + '\'' +
                ", roomAlias='" + roomAlias + '\'' +
                ", roomid='" + roomid + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * Declares nothing, so an instance carries no data.
     */
    public static class ExtInfoBean {

    }
}
