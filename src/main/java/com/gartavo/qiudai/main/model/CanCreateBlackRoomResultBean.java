/*
 * Wraps a single boolean that answers whether a room may be created. It is false until set.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 能够创建房间bean
 *
 */

public class CanCreateBlackRoomResultBean implements Serializable {
    boolean  ifCreateRoom;

    public boolean isIfCreateRoom() {
        return ifCreateRoom;
    }

    public void setIfCreateRoom(boolean ifCreateRoom) {
        this.ifCreateRoom = ifCreateRoom;
    }
}
