/*
 * Holds a list of room record entries, each with a fromNickName, a toNickName, an operation_desc
 * text and a long createTime, filled and read only through plain setters and getters.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class RoomRecordBean implements Serializable {
    /**
     * Null until setList is called; getList hands back this same list, not a copy, so a caller
     * that changes it changes the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String fromNickName;
        private String toNickName;
        private String operation_desc;
        /**
         * Stays 0 when never set; nothing here fixes its unit.
         */
        private long createTime;

        public String getFromNickName() {
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public String getOperation_desc() {
            return operation_desc;
        }

        public void setOperation_desc(String operation_desc) {
            this.operation_desc = operation_desc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
