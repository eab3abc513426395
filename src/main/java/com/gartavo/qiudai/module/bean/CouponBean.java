/*
 * Holds a list of coupon entries, each with a coupon name, amount, goods name and picture, type
 * codes, an end time and a status, read and written through plain getters and setters with no
 * checks or derived values. Both the wrapper and ListBean implement Serializable, so the whole
 * list can go through Java serialization as long as every element is a ListBean.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    /**
     * Stays null until setList is called; getList hands back that same list object, so edits made
     * through it change this bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String couponName;
        private int amount;
        private String goodsName;
        private String goodsPic;
        private int goodsType;
        private int timeType;
        /**
         * Kept as a long, unlike the int fields beside it, so it can hold values beyond the int
         * range; it reads 0 when never set.
         */
        private long couponEtime;
        private int status;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public long getCouponEtime() {
            return couponEtime;
        }

        public void setCouponEtime(long couponEtime) {
            this.couponEtime = couponEtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
