/*
 * A short form of RoomRoleBean with only id, code and title, and no level or roleFunList.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class RoomRoleListBean implements Serializable {
    /**
     * id is an int while code and title are text; none of them is checked.
     */
    private int id;
    private String code;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}
