// Stand-in for NetEase's IM SDK: what a chat room notification tells.
package com.netease.nimlib.sdk.msg.constant;

/**
 * Only chat room values; the real has more.
 */
public enum NotificationType {
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberKicked,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomMemberTempMuteAdd,
    ChatRoomMemberTempMuteRemove,
    ChatRoomMyRoomRoleUpdated,
    ChatRoomInfoUpdated,
    ChatRoomQueueChange,
    ChatRoomQueueBatchChange,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted
}
