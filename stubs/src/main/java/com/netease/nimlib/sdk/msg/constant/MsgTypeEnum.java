// Stand-in for NetEase's IM SDK: the kinds of message.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only four real kinds; values match.
 */
public enum MsgTypeEnum {
    text(0),
    notification(5),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
