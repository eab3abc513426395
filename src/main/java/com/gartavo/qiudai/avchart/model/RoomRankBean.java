/*
 * Pairs a list of UserTopBean entries with one RoomPersonWealthGlamourVoBean. That holder keeps a
 * single person's nickname, avatar, two int scores and a perRankDesc string. The list order is
 * whatever the setter receives; the bean does no sorting.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class RoomRankBean implements Serializable {
    private List<UserTopBean> list;
    private RoomPersonWealthGlamourVoBean roomPersonWealthGlamourVo;

    public List<UserTopBean> getList() {
        return list;
    }

    public void setList(List<UserTopBean> list) {
        this.list = list;
    }

    public RoomPersonWealthGlamourVoBean getRoomPersonWealthGlamourVo() {
        return roomPersonWealthGlamourVo;
    }

    public void setRoomPersonWealthGlamourVo(RoomPersonWealthGlamourVoBean roomPersonWealthGlamourVo) {
        this.roomPersonWealthGlamourVo = roomPersonWealthGlamourVo;
    }

    /**
     * Static nested and Serializable, so it can be created without an outer RoomRankBean.
     */
    public static class RoomPersonWealthGlamourVoBean implements Serializable {
        private String nickname;
        private String avatar;
        private int giftInScore;
        /**
         * giftInScore and giftOutScore are separate ints; no total or difference is kept.
         */
        private int giftOutScore;
        /**
         * Text kept apart from the scores; it is not computed from giftInScore or giftOutScore.
         */
        private String perRankDesc;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGiftInScore() {
            return giftInScore;
        }

        public void setGiftInScore(int giftInScore) {
            this.giftInScore = giftInScore;
        }

        public int getGiftOutScore() {
            return giftOutScore;
        }

        public void setGiftOutScore(int giftOutScore) {
            this.giftOutScore = giftOutScore;
        }

        public String getPerRankDesc() {
            return perRankDesc;
        }

        public void setPerRankDesc(String perRankDesc) {
            this.perRankDesc = perRankDesc;
        }
    }
}
