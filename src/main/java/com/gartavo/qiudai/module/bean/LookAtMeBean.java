/*
 * Holds two counters and a page that wraps a list of records keyed by fromUid, each with nickname,
 * avatar, sex, age, city, constellation, online and chat-room flags, a count and a date. Data
 * nests three levels: LookAtMeBean owns PageBean, which owns the list of ListBean. The counters
 * are stored apart from the list, so nothing makes them agree with its size.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class LookAtMeBean implements Serializable {
    /**
     * Both counters are ints that read 0 until set; totalCount is not required to be at least
     * todayCount.
     */
    private int totalCount;
    private int todayCount;
    /**
     * Null until set; reaching the records takes getPage().getList(), and both steps can return
     * null.
     */
    private PageBean page;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested as LookAtMeBean.PageBean.ListBean, a type distinct from the ListBean classes in
         * CouponBean and FirstRechargeBean despite the shared simple name.
         */
        public static class ListBean implements Serializable {
            private String fromUid;
            private String nickName;
            private String avatar;
            private int sex;
            private int age;
            private String city;
            /**
             * Kept as an int code; this class maps it to nothing.
             */
            private int constellation;
            private int ifOnline;
            /**
             * With accessors isIsInChatRoom and setIsInChatRoom the JavaBeans property is
             * isInChatRoom, unlike HomePlayBean.UserStatusBean, whose accessors name it
             * inChatRoom.
             */
            private boolean isInChatRoom;
            private int fromCount;
            /**
             * Held as a long, so its range exceeds int; it reads 0 when unset, and no unit is
             * stated in this class.
             */
            private long fromDate;

            public String getFromUid() {
                return fromUid;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getConstellation() {
                return constellation;
            }

            public void setConstellation(int constellation) {
                this.constellation = constellation;
            }

            public int getIfOnline() {
                return ifOnline;
            }

            public void setIfOnline(int ifOnline) {
                this.ifOnline = ifOnline;
            }

            public boolean isIsInChatRoom() {
                return isInChatRoom;
            }

            public void setIsInChatRoom(boolean isInChatRoom) {
                this.isInChatRoom = isInChatRoom;
            }

            public int getFromCount() {
                return fromCount;
            }

            public void setFromCount(int fromCount) {
                this.fromCount = fromCount;
            }

            public long getFromDate() {
                return fromDate;
            }

            public void setFromDate(long fromDate) {
                this.fromDate = fromDate;
            }
        }
    }
}
