// Stand-in for NetEase's IM SDK: which of a chat room's members ChatRoomService.fetchRoomMembers lists.
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    /** members with a role in the room (MemberType.NORMAL) */
    NORMAL,
    /** visitors (MemberType.GUEST) */
    GUEST
}
