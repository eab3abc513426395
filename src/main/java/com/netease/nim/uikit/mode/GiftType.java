/*
 * Two gift directions, each tied to a fixed int code: RECIEVE is 1 and GIVE is 2.
 */
package com.netease.nim.uikit.mode;

public enum GiftType {
    RECIEVE(1),
    GIVE(2);
    private final int type;

    private GiftType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
