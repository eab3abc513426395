// Stand-in for NetEase's IM SDK: a client's login state, told to the online-status observers.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN(0),
    NET_BROKEN(1),
    CONNECTING(2),
    LOGINING(3),
    LOGINED(4),
    /** the same account logged in from another client */
    KICKOUT(5),
    PWD_ERROR(6);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** States the client does not leave by logging in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }

    public static StatusCode typeOfValue(int value) {
        for (StatusCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return UNLOGIN;
    }
}
