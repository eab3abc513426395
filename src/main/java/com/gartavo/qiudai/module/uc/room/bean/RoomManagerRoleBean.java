/*
 * Wraps a list of ListBean entries, each pairing a user (uid, userName, avatar) with two role ids
 * and a roomId. There is no logic: the list is null until set, and the getter returns the held
 * list itself. RoomRoleUserDialog takes one ListBean and shows its avatar and userName.
 */
package com.gartavo.qiudai.module.uc.room.bean;

import java.io.Serializable;
import java.util.List;

public class RoomManagerRoleBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String uid;
        private String userName;
        private String avatar;
        /**
         * roleId and the following myRoleId are separate ints that are set independently. Nothing
         * here relates them, and both read 0 when absent.
         */
        private int roleId;
        private int myRoleId;
        private String roomId;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setRoleId(int roleId) {
            this.roleId = roleId;
        }

        public int getMyRoleId() {
            return myRoleId;
        }

        public void setMyRoleId(int myRoleId) {
            this.myRoleId = myRoleId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
