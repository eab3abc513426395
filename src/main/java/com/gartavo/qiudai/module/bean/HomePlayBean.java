/*
 * Describes one user in a listing: identity, avatar, sign, age, sex, an ifGod flag, a label map,
 * lists of GodCategory and UserInterestBean, and a nested status block. The status block may in
 * turn hold a game status list and room info, giving a three-level tree from user to status to
 * room. HomeNearbyBean subclasses this class, so fields added here appear there too and change
 * both serialized forms.
 */
package com.gartavo.qiudai.module.bean;

import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.UserInterestBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomePlayBean implements Serializable {
    private String uid;
    /**
     * Unlike HomeCategoryBean, which calls its picture field headPic, this class exposes it as
     * avatar, so code moving data between the two must map the names.
     */
    private String avatar;
    private String nickname;
    private String sign;
    private int age;
    private int sex;
    private int ifGod;
    /**
     * The map and both lists are stored and returned by reference without copying; they are null
     * until set, and serializing the bean needs their contents to be Serializable.
     */
    private Map<String, String> userLabel;
    /**
     * Null until set; reaching the room name takes getUserStatus().getRoomInfo().getName(), and
     * each link can be null.
     */
    private UserStatusBean userStatus;
    private List<GodCategory> categorys;
    private List<UserInterestBean> userInterestVo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public Map<String, String> getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(Map<String, String> userLabel) {
        this.userLabel = userLabel;
    }

    public UserStatusBean getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatusBean userStatus) {
        this.userStatus = userStatus;
    }

    public List<GodCategory> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<GodCategory> categorys) {
        this.categorys = categorys;
    }

    public List<UserInterestBean> getUserInterestVo() {
        return userInterestVo;
    }

    public void setUserInterestVo(List<UserInterestBean> userInterestVo) {
        this.userInterestVo = userInterestVo;
    }

    public static class UserStatusBean implements Serializable {
        /**
         * ifOnline and ifService are ints, not booleans, and read 0 when unset.
         */
        private int ifOnline;
        private int ifService;
        /**
         * The getter isInChatRoom and setter setInChatRoom make the JavaBeans property name
         * inChatRoom, unlike LookAtMeBean's records, whose accessors expose it as isInChatRoom.
         */
        private boolean isInChatRoom;
        /**
         * Holds boxed Integers, so elements can be null, and unboxing such an element to int
         * throws NullPointerException.
         */
        private List<Integer> gameStatus;
        private RoomInfoBean roomInfo;

        public int getIfOnline() {
            return ifOnline;
        }

        public void setIfOnline(int ifOnline) {
            this.ifOnline = ifOnline;
        }

        public int getIfService() {
            return ifService;
        }

        public void setIfService(int ifService) {
            this.ifService = ifService;
        }

        public boolean isInChatRoom() {
            return isInChatRoom;
        }

        public void setInChatRoom(boolean isInChatRoom) {
            this.isInChatRoom = isInChatRoom;
        }

        public List<Integer> getGameStatus() {
            return gameStatus;
        }

        public void setGameStatus(List<Integer> gameStatus) {
            this.gameStatus = gameStatus;
        }

        public RoomInfoBean getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(RoomInfoBean roomInfo) {
            this.roomInfo = roomInfo;
        }

        /**
         * Only a room id and name, both Strings that stay null until set.
         */
        public static class RoomInfoBean implements Serializable {
            private String roomid;
            private String name;

            public String getRoomid() {
                return roomid;
            }

            public void setRoomid(String roomid) {
                this.roomid = roomid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
