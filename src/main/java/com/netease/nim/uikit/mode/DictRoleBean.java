/*
 * Wraps a list of RoomRoleBean entries; the getter returns null until a list is set.
 */
package com.netease.nim.uikit.mode;

import java.util.List;

public class DictRoleBean {
    private List<RoomRoleBean> roleList;

    public List<RoomRoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoomRoleBean> roleList) {
        this.roleList = roleList;
    }
}
