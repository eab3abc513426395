// Stand-in for NetEase's IM SDK: a chat room member's role.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberType {
    GUEST(-1),
    NORMAL(0);

    private final int value;

    MemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
