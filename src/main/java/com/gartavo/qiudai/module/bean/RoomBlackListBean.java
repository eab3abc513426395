/*
 * Holds a pageSize and a list of BlackPeople entries, each naming a target user by toUid,
 * toNickname and toAvatar, plus the acting user's fromNickname and an operFromRoleTitle. The outer
 * class only stores and returns these; BlackPeople has no logic.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class RoomBlackListBean implements Serializable {
    /**
     * Stored independently of the list, so list.size() may be smaller or larger than it.
     */
    private int pageSize;
    private List<BlackPeople> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<BlackPeople> getList() {
        return list;
    }

    public void setList(List<BlackPeople> list) {
        this.list = list;
    }

    public static class BlackPeople implements Serializable {
        /**
         * Only the target carries a uid here; the acting side is described by nickname and role
         * title alone, so it cannot be looked up by id from this record.
         */
        private String toUid;
        private String toNickname;
        private String toAvatar;
        private String fromNickname;
        private String operFromRoleTitle;

        public String getToUid() {
            return toUid;
        }

        public void setToUid(String toUid) {
            this.toUid = toUid;
        }

        public String getToNickname() {
            return toNickname;
        }

        public void setToNickname(String toNickname) {
            this.toNickname = toNickname;
        }

        public String getToAvatar() {
            return toAvatar;
        }

        public void setToAvatar(String toAvatar) {
            this.toAvatar = toAvatar;
        }

        public String getFromNickname() {
            return fromNickname;
        }

        public void setFromNickname(String fromNickname) {
            this.fromNickname = fromNickname;
        }

        public String getOperFromRoleTitle() {
            return operFromRoleTitle;
        }

        public void setOperFromRoleTitle(String operFromRoleTitle) {
            this.operFromRoleTitle = operFromRoleTitle;
        }
    }
}
