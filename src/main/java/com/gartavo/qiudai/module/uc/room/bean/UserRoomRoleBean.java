/*
 * Holds a single int level that reads 0 until set; nothing here gives its values a meaning.
 */
package com.gartavo.qiudai.module.uc.room.bean;

import java.io.Serializable;

public class UserRoomRoleBean implements Serializable {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
