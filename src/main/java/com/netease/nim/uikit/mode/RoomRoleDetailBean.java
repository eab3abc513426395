/*
 * One entry of RoomRoleBean's roleFunList: an int fid paired with an int limit, both 0 until set.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class RoomRoleDetailBean implements Serializable {
    private int fid;
    private int limit;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
