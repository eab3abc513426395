/*
 * Holds one room mode record: a mode id and remark, a type id and remark, a separate id, and the
 * list of games offered. All of these values pass through their getters and setters unchanged.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

public class RoomModeBean implements Serializable{
    private int rmodeId;
    /**
     * setGames stores the caller's list itself, so later changes to that list show through
     * getGames. The list is null until set, and it and its elements must be serializable for this
     * bean to serialize.
     */
    private List<RoomGameInfoBean> games;
    private String rmodeRemark;
    private int rtypeId;
    private String rtypeRemark;
    private int id;

    public List<RoomGameInfoBean> getGames() {
        return games;
    }

    public void setGames(List<RoomGameInfoBean> games) {
        this.games = games;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRmodeId() {
        return rmodeId;
    }

    public void setRmodeId(int rmodeId) {
        this.rmodeId = rmodeId;
    }

    public String getRmodeRemark() {
        return rmodeRemark;
    }

    public void setRmodeRemark(String rmodeRemark) {
        this.rmodeRemark = rmodeRemark;
    }

    public int getRtypeId() {
        return rtypeId;
    }

    public void setRtypeId(int rtypeId) {
        this.rtypeId = rtypeId;
    }

    public String getRtypeRemark() {
        return rtypeRemark;
    }

    public void setRtypeRemark(String rtypeRemark) {
        this.rtypeRemark = rtypeRemark;
    }
}
