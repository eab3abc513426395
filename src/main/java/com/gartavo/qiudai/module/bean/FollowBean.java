/*
 * Wraps a list of user entries, each with an id, nickname, picture, sex, age, sign, three int
 * flags, and a room id and name. The outer class only holds and returns the list; ContentBean is a
 * flat Serializable record with getters and setters and no logic.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class FollowBean implements Serializable {
    /**
     * Null until setContent runs; the getter returns that same list, so callers that add or remove
     * items change this bean's data.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String uid;
        private String nickname;
        private String headPic;
        private int sex;
        private int age;
        private String sign;
        /**
         * These three are ints, not booleans, so any value is accepted and no mapping to true or
         * false is done here; all read 0 when unset.
         */
        private int ifOnline;
        private int ifFriend;
        private int readed;
        /**
         * Both room fields are Strings that stay null until set, and nothing here keeps them
         * consistent with each other.
         */
        private String roomid;
        private String roomName;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(int ifOnline) {
            this.ifOnline = ifOnline;
        }

        public int getIfFriend() {
            return ifFriend;
        }

        public void setIfFriend(int ifFriend) {
            this.ifFriend = ifFriend;
        }

        public int getReaded() {
            return readed;
        }

        public void setReaded(int readed) {
            this.readed = readed;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
