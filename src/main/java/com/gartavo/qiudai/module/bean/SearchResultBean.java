/*
 * Holds the three lists of a search result: matching chatrooms, and two lists of people, godShows
 * and userShows, which share the GodShowsBean shape. Every class here implements Serializable, so
 * a whole result can be written out as one object graph. That works only if each non-null field's
 * runtime class is serializable too, which includes BlackRoomExtBean, BlackRoomAttrBean,
 * HomePlayBean.UserStatusBean and the List implementations; otherwise Java serialization throws
 * NotSerializableException. No field is checked or derived; each is stored and returned as given.
 */
package com.gartavo.qiudai.module.bean;

import com.gartavo.qiudai.main.model.BlackRoomAttrBean;
import com.gartavo.qiudai.main.model.BlackRoomExtBean;
import java.io.Serializable;
import java.util.List;

public class SearchResultBean implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * in the bean.
     */
    private List<ChatroomsBean> chatrooms;
    private List<GodShowsBean> godShows;
    /**
     * Same element type as godShows, so one row layout or handler can serve both lists.
     */
    private List<GodShowsBean> userShows;

    public List<ChatroomsBean> getChatrooms() {
        return chatrooms;
    }

    public void setChatrooms(List<ChatroomsBean> chatrooms) {
        this.chatrooms = chatrooms;
    }

    public List<GodShowsBean> getGodShows() {
        return godShows;
    }

    public void setGodShows(List<GodShowsBean> godShows) {
        this.godShows = godShows;
    }

    public List<GodShowsBean> getUserShows() {
        return userShows;
    }

    public void setUserShows(List<GodShowsBean> userShows) {
        this.userShows = userShows;
    }

    /**
     * One chatroom hit: its roomid and name plus three nested info objects, any of which may be
     * null when never set.
     */
    public static class ChatroomsBean implements Serializable {
        private String roomid;
        private String name;
        /**
         * extInfo and blackTeamRoomInfo come from main.model and must be serializable for this
         * bean to serialize.
         */
        private BlackRoomExtBean extInfo;
        private DynamicInfoBean dynamicInfo;
        private BlackRoomAttrBean blackTeamRoomInfo;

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

        public BlackRoomExtBean getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(BlackRoomExtBean extInfo) {
            this.extInfo = extInfo;
        }

        public DynamicInfoBean getDynamicInfo() {
            return dynamicInfo;
        }

        public void setDynamicInfo(DynamicInfoBean dynamicInfo) {
            this.dynamicInfo = dynamicInfo;
        }

        public BlackRoomAttrBean getBlackTeamRoomInfo() {
            return blackTeamRoomInfo;
        }

        public void setBlackTeamRoomInfo(BlackRoomAttrBean blackTeamRoomInfo) {
            this.blackTeamRoomInfo = blackTeamRoomInfo;
        }

        /**
         * Wraps the single string pv; it stays a String, so a caller that needs a number must
         * parse it and deal with a null or non-numeric value.
         */
        public static class DynamicInfoBean implements Serializable {
            private String pv;

            public String getPv() {
                return pv;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }
        }
    }

    /**
     * One person hit, shared by godShows and userShows.
     */
    public static class GodShowsBean implements Serializable {
        private String uid;
        private String nickname;
        private String headPic;
        /**
         * age and sex are ints, so an unset value reads as 0 rather than null.
         */
        private int age;
        private int sex;
        private String roomid;
        /**
         * distance and dateDiff are kept as strings exactly as set, not as numbers.
         */
        private String distance;
        private String dateDiff;
        /**
         * HomePlayBean is not imported, so it is the class of that name in this same package.
         */
        private HomePlayBean.UserStatusBean userStatus;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getDateDiff() {
            return dateDiff;
        }

        public void setDateDiff(String dateDiff) {
            this.dateDiff = dateDiff;
        }

        public HomePlayBean.UserStatusBean getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(HomePlayBean.UserStatusBean userStatus) {
            this.userStatus = userStatus;
        }
    }
}
