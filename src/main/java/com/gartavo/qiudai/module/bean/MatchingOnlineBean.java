/*
 * Holds one user's id, nickName and avatar plus a separate avatarList; the single avatar and the
 * list are independent fields, and nothing requires the list to contain the single avatar. The
 * list is returned by reference, not copied.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;
import java.util.List;

public class MatchingOnlineBean implements Serializable {
    private String uid;
    private String nickName;
    private String avatar;
    private List<String> avatarList;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }
}
