// Stand-in for NetEase's IM SDK: told to a client that was put out of a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;
import java.util.Map;

public class ChatRoomKickOutEvent implements Serializable {

    public enum ChatRoomKickOutReason {
        /** a member with the right to do so called ChatRoomService.kickMember */
        KICK_OUT_BY_MANAGER,
        /** the same account logged in from another client */
        KICK_OUT_BY_CONFLICT_LOGIN
    }

    private final String roomId;
    private final ChatRoomKickOutReason reason;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, ChatRoomKickOutReason reason, Map<String, Object> extension) {
        this.roomId = roomId;
        this.reason = reason;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
