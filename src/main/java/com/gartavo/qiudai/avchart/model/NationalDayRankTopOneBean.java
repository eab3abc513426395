/*
 * Holds a uid, nickName and avatar for one user plus an int ifGod value, with getters and setters
 * only.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class NationalDayRankTopOneBean implements Serializable {
    private String uid;
    private String nickName;
    private String avatar;
    /**
     * An int, not a boolean, so callers compare it to numbers; it reads 0 when never set.
     */
    private int ifGod;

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

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }
}
