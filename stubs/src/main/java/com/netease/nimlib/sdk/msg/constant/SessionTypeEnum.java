// Stand-in for NetEase's IM SDK: whom a message goes to.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Fewer values than the real enum.
 */
public enum SessionTypeEnum {
    P2P,
    Team,
    ChatRoom
}
