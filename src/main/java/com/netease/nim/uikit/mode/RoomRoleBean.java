/*
 * Describes one role with an id, roleId, level, code and title, plus a roleFunList of
 * RoomRoleDetailBean entries, each an int fid with an int limit.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

public class RoomRoleBean implements Serializable {
    private int id;
    private int roleId;
    /**
     * level is an int here; nothing in this class orders or compares roles by it.
     */
    private int level;
    private String code;
    private String title;
    private List<RoomRoleDetailBean> roleFunList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference, not a copy; it is null until setRoleFunList runs.
     */
    public List<RoomRoleDetailBean> getRoleFunList() {
        return roleFunList;
    }

    public void setRoleFunList(List<RoomRoleDetailBean> roleFunList) {
        this.roleFunList = roleFunList;
    }
}
