/*
 * Holds a week-star ranking result: the per-prefixed name, the host and solid rank strings, an int
 * uid and an avatar, plus one WeekStarVoBean with the activity details. WeekStarVoBean carries the
 * gift, a current and a last time window, room strings, and four lists of HostManListBean entries:
 * current and last, for both the host side and the solid side. The nested classes are plain
 * getter/setter holders, and nothing sorts, filters or validates here. Each object read through a
 * getter is the same one its setter stored.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

public class WeekStarRankListBean implements Serializable {

    private String perName;
    private String perHostRank;
    private String perSolidRank;
    /**
     * Unlike in WealthRankListBean, the uid here is an int and reads 0 when never set, while both
     * rank strings read null.
     */
    private int perUid;
    private WeekStarVoBean weekStarVo;

    public String getPerName() {
        return perName;
    }

    public void setPerName(String perName) {
        this.perName = perName;
    }

    public String getPerHostRank() {
        return perHostRank;
    }

    public void setPerHostRank(String perHostRank) {
        this.perHostRank = perHostRank;
    }

    public String getPerSolidRank() {
        return perSolidRank;
    }

    public void setPerSolidRank(String perSolidRank) {
        this.perSolidRank = perSolidRank;
    }

    public int getPerUid() {
        return perUid;
    }

    public void setPerUid(int perUid) {
        this.perUid = perUid;
    }

    public String getPerAvatar() {
        return perAvatar;
    }

    public void setPerAvatar(String perAvatar) {
        this.perAvatar = perAvatar;
    }

    /**
     * Declared after its accessors, which Java allows; the field still defaults to null until
     * setPerAvatar is called.
     */
    private String perAvatar;


    public WeekStarVoBean getWeekStarVo() {
        return weekStarVo;
    }

    public void setWeekStarVo(WeekStarVoBean weekStarVo) {
        this.weekStarVo = weekStarVo;
    }

    /**
     * Groups one activity's data: the current window from currentBeginTime to currentEndTime, the
     * previous window from lastBeginTime to lastEndTime, and a pair of lists for each window.
     */
    public static class WeekStarVoBean {

        /**
         * activityId and giftId are ints defaulting to 0, so an unset id and an id of 0 look the
         * same.
         */
        private int activityId;
        private String bestHostRoom;
        /**
         * Window bounds are longs, and nothing here checks that a begin time precedes its end; all
         * four read 0 when unset.
         */
        private long currentBeginTime;
        private long currentEndTime;
        private String giftIcon;
        private int giftId;
        private String giftName;
        private long lastBeginTime;
        private long lastEndTime;
        private String lastHostRoom;
        /**
         * All four lists share one element type, so host and solid entries carry the same fields,
         * and the list an entry sits in is the only thing that tells them apart. The last-prefixed
         * lists sit beside the last-prefixed times, and the other two sit beside the current ones.
         */
        private List<HostManListBean> hostManList;
        private List<HostManListBean> lastHostManList;
        private List<HostManListBean> lastSolidManList;
        private List<HostManListBean> solidManList;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getBestHostRoom() {
            return bestHostRoom;
        }

        public void setBestHostRoom(String bestHostRoom) {
            this.bestHostRoom = bestHostRoom;
        }

        public long getCurrentBeginTime() {
            return currentBeginTime;
        }

        public void setCurrentBeginTime(long currentBeginTime) {
            this.currentBeginTime = currentBeginTime;
        }

        public long getCurrentEndTime() {
            return currentEndTime;
        }

        public void setCurrentEndTime(long currentEndTime) {
            this.currentEndTime = currentEndTime;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public long getLastBeginTime() {
            return lastBeginTime;
        }

        public void setLastBeginTime(long lastBeginTime) {
            this.lastBeginTime = lastBeginTime;
        }

        public long getLastEndTime() {
            return lastEndTime;
        }

        public void setLastEndTime(long lastEndTime) {
            this.lastEndTime = lastEndTime;
        }

        public String getLastHostRoom() {
            return lastHostRoom;
        }

        public void setLastHostRoom(String lastHostRoom) {
            this.lastHostRoom = lastHostRoom;
        }

        public List<HostManListBean> getHostManList() {
            return hostManList;
        }

        public void setHostManList(List<HostManListBean> hostManList) {
            this.hostManList = hostManList;
        }

        public List<HostManListBean> getLastHostManList() {
            return lastHostManList;
        }

        public void setLastHostManList(List<HostManListBean> lastHostManList) {
            this.lastHostManList = lastHostManList;
        }

        public List<HostManListBean> getLastSolidManList() {
            return lastSolidManList;
        }

        public void setLastSolidManList(List<HostManListBean> lastSolidManList) {
            this.lastSolidManList = lastSolidManList;
        }

        public List<HostManListBean> getSolidManList() {
            return solidManList;
        }

        public void setSolidManList(List<HostManListBean> solidManList) {
            this.solidManList = solidManList;
        }

        /**
         * One ranked entry: profile fields (age, avatar, nickname, sex, uid), a gift name and
         * count, glamour and wealth level strings with their totals, and two hide strings. It has
         * plain accessors only.
         */
        public static class HostManListBean {

            private int age;
            private String avatar;
            private String giftName;
            /**
             * giftTotal, glamourTotal and wealthTotal are ints, so the largest value they can hold
             * is 2147483647. Summing several of them in int can overflow and wrap negative:
             * 2000000000 + 200000000 gives -2094967296.
             */
            private int giftTotal;
            /**
             * Levels are Strings while the totals are ints, so a level must be parsed before any
             * numeric comparison.
             */
            private String glamourLevel;
            private int glamourTotal;
            /**
             * Stored as an int code that is 0 when unset; this class does not interpret any of its
             * values.
             */
            private int ifGod;
            private String nickname;
            private int sex;
            private int uid;
            private String wealthLevel;
            private int wealthTotal;
            /**
             * wealthHide and charmHide are Strings, not booleans or ints, so callers compare their
             * text; both read null when absent.
             */
            private String wealthHide;
            private String charmHide;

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

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public int getGiftTotal() {
                return giftTotal;
            }

            public void setGiftTotal(int giftTotal) {
                this.giftTotal = giftTotal;
            }

            public String getGlamourLevel() {
                return glamourLevel;
            }

            public void setGlamourLevel(String glamourLevel) {
                this.glamourLevel = glamourLevel;
            }

            public int getGlamourTotal() {
                return glamourTotal;
            }

            public void setGlamourTotal(int glamourTotal) {
                this.glamourTotal = glamourTotal;
            }

            public int getIfGod() {
                return ifGod;
            }

            public void setIfGod(int ifGod) {
                this.ifGod = ifGod;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getWealthLevel() {
                return wealthLevel;
            }

            public void setWealthLevel(String wealthLevel) {
                this.wealthLevel = wealthLevel;
            }

            public int getWealthTotal() {
                return wealthTotal;
            }

            public void setWealthTotal(int wealthTotal) {
                this.wealthTotal = wealthTotal;
            }
        }
    }
}
