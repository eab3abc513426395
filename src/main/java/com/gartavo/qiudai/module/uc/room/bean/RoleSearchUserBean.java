/*
 * Holds one user's uid, nickName and avatar plus an int status, all plain fields with no logic.
 * status reads 0 until set, and its codes are not interpreted here. The class is Serializable, so
 * it can go into an Intent.
 */
package com.gartavo.qiudai.module.uc.room.bean;

import java.io.Serializable;

public class RoleSearchUserBean implements Serializable {
    private String uid;
    private String nickName;
    private String avatar;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
