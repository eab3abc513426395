/*
 * Holds a ranking payload: the current user's avatar, name, uid and day and week ranks, plus two
 * lists of ranked entries, one for the day and one for the week. Each entry is a DarenRankBean, a
 * static nested class. Neither class implements Serializable or Parcelable, so Java serialization
 * of either throws NotSerializableException.
 */
package com.gartavo.qiudai.main.model;

import java.util.List;

public class DarenRankListBean {

    private String perAvatar;
    /**
     * Ranks are Strings, not numbers. If compared directly they sort as text, so "10" comes before
     * "9".
     */
    private String perDayRank;
    private String perName;
    private String perUid;
    private String perWeekRank;
    /**
     * Both lists stay null until set. The getters return the stored list itself, so callers must
     * check for null before iterating, and any edits they make show in this bean.
     */
    private List<DarenRankBean> darenDayList;
    private List<DarenRankBean> darenWeekList;


    public String getPerAvatar() {
        return perAvatar;
    }

    public void setPerAvatar(String perAvatar) {
        this.perAvatar = perAvatar;
    }

    public String getPerDayRank() {
        return perDayRank;
    }

    public void setPerDayRank(String perDayRank) {
        this.perDayRank = perDayRank;
    }

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerUid() {
        return perUid;
    }

    public void setPerUid(String perUid) {
        this.perUid = perUid;
    }

    public String getPerWeekRank() {
        return perWeekRank;
    }

    public void setPerWeekRank(String perWeekRank) {
        this.perWeekRank = perWeekRank;
    }

    public List<DarenRankBean> getDarenDayList() {
        return darenDayList;
    }

    public void setDarenDayList(List<DarenRankBean> darenDayList) {
        this.darenDayList = darenDayList;
    }

    public List<DarenRankBean> getDarenWeekList() {
        return darenWeekList;
    }

    public void setDarenWeekList(List<DarenRankBean> darenWeekList) {
        this.darenWeekList = darenWeekList;
    }


    /**
     * Being static, an entry holds no reference to an enclosing DarenRankListBean and can be
     * created on its own.
     */
    public static class DarenRankBean {

        private String avatar;
        /**
         * ifGod and ifRoom are int flags, not booleans, and no range is checked here.
         */
        private int ifGod;
        private int integralTotal;
        private String nickName;
        private String uid;
        private int age;
        private int ifRoom;
        private String roomid;
        private int sex;
        private String sign;
        /**
         * Although its name says List, this is a String array. The getter returns the same array,
         * so changes are shared with this entry.
         */
        private String[] godCategoryVoList;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getIfGod() {
            return ifGod;
        }

        public void setIfGod(int ifGod) {
            this.ifGod = ifGod;
        }

        public int getIntegralTotal() {
            return integralTotal;
        }

        public void setIntegralTotal(int integralTotal) {
            this.integralTotal = integralTotal;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getIfRoom() {
            return ifRoom;
        }

        public void setIfRoom(int ifRoom) {
            this.ifRoom = ifRoom;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String[] getGodCategoryVoList() {
            return godCategoryVoList;
        }

        public void setGodCategoryVoList(String[] godCategoryVoList) {
            this.godCategoryVoList = godCategoryVoList;
        }
    }
}
