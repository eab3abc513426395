/*
 * Holds the details of one room: its roomid, name and creator id, the nested extInfo, dynamicInfo
 * and blackTeamRoomInfo objects, the creator as a UserBaseInfoBean, and a hots user list. It also
 * keeps scalar fields such as follow, isNew, vipCount, mobileBackgroundPic and systemTime. follow
 * is the one field that is interpreted: it has a setter but no getter and is read only through
 * isFollow. The nested holders DynamicInfo and BlackTeamRoomInfo are static, so they can be built
 * and serialized on their own.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class RoomDetail implements Serializable {
    private String roomid;
    private String name;
    /**
     * Only an id string; the full creator profile lives separately in creatorInfo, and the two are
     * not kept in step.
     */
    private String creator;
    private ExtInfo extInfo;
    private DynamicInfo dynamicInfo;
    private UserBaseInfoBean creatorInfo;
    /**
     * Held by reference and null until setHots runs; an empty list and null are different states
     * for callers.
     */
    private List<UserBaseInfoBean> hots;
    private BlackTeamRoomInfo blackTeamRoomInfo;
    /**
     * Worked case: setFollow(1) makes isFollow true, while setFollow(0), setFollow(2) or never
     * setting it leaves isFollow false.
     */
    private int follow;
    private int isNew;
    /**
     * Stored as a String; no numeric parsing happens here.
     */
    private String vipCount;
    private String mobileBackgroundPic;
    /**
     * A long set from outside; the bean never reads the clock itself.
     */
    private long systemTime;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public ExtInfo getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(ExtInfo extInfo) {
        this.extInfo = extInfo;
    }

    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    public void setDynamicInfo(DynamicInfo dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
    }

    public UserBaseInfoBean getCreatorInfo() {
        return creatorInfo;
    }

    public void setCreatorInfo(UserBaseInfoBean creatorInfo) {
        this.creatorInfo = creatorInfo;
    }

    public List<UserBaseInfoBean> getHots() {
        return hots;
    }

    public void setHots(List<UserBaseInfoBean> hots) {
        this.hots = hots;
    }

    public BlackTeamRoomInfo getBlackTeamRoomInfo() {
        return blackTeamRoomInfo;
    }

    public void setBlackTeamRoomInfo(BlackTeamRoomInfo blackTeamRoomInfo) {
        this.blackTeamRoomInfo = blackTeamRoomInfo;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getVipCount() {
        return vipCount;
    }

    public void setVipCount(String vipCount) {
        this.vipCount = vipCount;
    }

    public String getMobileBackgroundPic() {
        return mobileBackgroundPic;
    }

    public void setMobileBackgroundPic(String mobileBackgroundPic) {
        this.mobileBackgroundPic = mobileBackgroundPic;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    /** The server sends follow as 1 for a room the user follows. */
    public boolean isFollow() {
        return follow == 1;
    }

    public static class DynamicInfo implements Serializable {
        /**
         * pv is a String here, so no arithmetic is done on it.
         */
        private String pv;
        /**
         * Null until setHostessInfo runs.
         */
        private UserBaseInfoBean hostessInfo;

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public UserBaseInfoBean getHostessInfo() {
            return hostessInfo;
        }

        public void setHostessInfo(UserBaseInfoBean hostessInfo) {
            this.hostessInfo = hostessInfo;
        }
    }

    public static class BlackTeamRoomInfo implements Serializable {
        /**
         * Reads 0 when never set, which callers cannot tell apart from a real id of 0.
         */
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
