// Stand-in for NetEase's IM SDK: how a chat room's queue changed.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Fewer constants than the real enum.
 */
public enum ChatRoomQueueChangeType {
    /** a key was added or its value replaced */
    OFFER,
    /** a key was taken out */
    POLL,
    /** the keys a member put in as transient went when the member left */
    PARTCLEAR
}
