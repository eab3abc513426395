/*
 * The charm total and its list of entries, each with a remark, a creation time kept as text and
 * its own amount. The total is an int, while entries carry a double.
 */
package com.gartavo.qiudai.wallet.mode;

import java.io.Serializable;
import java.util.List;

public class CharmItemBean implements Serializable {
    private int glamourAmount;
    private List<ListBean> list;

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One charm entry; createTime is kept as the text received, and nothing here parses it.
     */
    public static class ListBean implements Serializable {
        private String remark;
        private String createTime;
        private double glamourAmount;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getGlamourAmount() {
            return glamourAmount;
        }

        public void setGlamourAmount(double glamourAmount) {
            this.glamourAmount = glamourAmount;
        }
    }
}
