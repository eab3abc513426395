/*
 * Wish data made of a status code, one WishUserBean record and a list of WishListBean entries.
 * Both nested classes are static, so they can be created without an outer instance. No rule here
 * links the user record to the list entries.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

public class LuckBoxWishBean {

    private int status;
    private WishUserBean wishUser;
    private List<WishListBean> wishList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public WishUserBean getWishUser() {
        return wishUser;
    }

    public void setWishUser(WishUserBean wishUser) {
        this.wishUser = wishUser;
    }

    public List<WishListBean> getWishList() {
        return wishList;
    }

    public void setWishList(List<WishListBean> wishList) {
        this.wishList = wishList;
    }

    public static class WishUserBean {

        /**
         * boxId is a String here but an int in WishListBean, so comparing the two needs a
         * conversion.
         */
        private String boxId;
        private String boxRuleId;
        /**
         * createTime and updateTime are both longs.
         */
        private long createTime;
        private String cycle;
        private String id;
        private String uid;
        private long updateTime;
        /**
         * Stored as a plain int with no bounds.
         */
        private int wishValue;

        public String getBoxId() {
            return boxId;
        }

        public void setBoxId(String boxId) {
            this.boxId = boxId;
        }

        public String getBoxRuleId() {
            return boxRuleId;
        }

        public void setBoxRuleId(String boxRuleId) {
            this.boxRuleId = boxRuleId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getWishValue() {
            return wishValue;
        }

        public void setWishValue(int wishValue) {
            this.wishValue = wishValue;
        }
    }

    public static class WishListBean {

        /**
         * An int, unlike the String boxId in WishUserBean.
         */
        private int boxId;
        /**
         * goodCount, luckyNum and luckyValue are independent ints; no relation between them is
         * enforced.
         */
        private int goodCount;
        private String luckName;
        private int luckyNum;
        private int luckyValue;
        private String pic;
        /**
         * ruleDetailId and ruleId are Strings, like boxRuleId in WishUserBean.
         */
        private String ruleDetailId;
        private String ruleId;

        public int getBoxId() {
            return boxId;
        }

        public void setBoxId(int boxId) {
            this.boxId = boxId;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public String getLuckName() {
            return luckName;
        }

        public void setLuckName(String luckName) {
            this.luckName = luckName;
        }

        public int getLuckyNum() {
            return luckyNum;
        }

        public void setLuckyNum(int luckyNum) {
            this.luckyNum = luckyNum;
        }

        public int getLuckyValue() {
            return luckyValue;
        }

        public void setLuckyValue(int luckyValue) {
            this.luckyValue = luckyValue;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getRuleDetailId() {
            return ruleDetailId;
        }

        public void setRuleDetailId(String ruleDetailId) {
            this.ruleDetailId = ruleDetailId;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }
    }
}
