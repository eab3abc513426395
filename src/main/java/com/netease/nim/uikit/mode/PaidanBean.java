/*
 * Carries five texts: a room id and name, a category name, a level and content, each with a plain
 * getter and setter.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class PaidanBean implements Serializable {
    /**
     * The field is spelled roomid with a lower-case i, unlike roomName; anything that matches by
     * field name has to use that spelling.
     */
    private String roomid;
    private String roomName;
    private String categoryName;
    private String level;
    private String content;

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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
