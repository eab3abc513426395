// Stand-in for NetEase's IM SDK: the room a client asks to enter.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/**
 * Only the room id is kept; the real EnterChatRoomData also sets nick, avatar and extension.
 */
public class EnterChatRoomData implements Serializable {
    private final String roomId;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
