/*
 * Holds one flag telling whether a room has a password. The flag defaults to false, and the class
 * does not implement Serializable.
 */
package com.netease.nim.uikit.mode;

public class RoomPasswordBean {
    private boolean ifRoomPassword;


    public boolean isIfRoomPassword() {
        return ifRoomPassword;
    }

    public void setIfRoomPassword(boolean ifRoomPassword) {
        this.ifRoomPassword = ifRoomPassword;
    }
}
