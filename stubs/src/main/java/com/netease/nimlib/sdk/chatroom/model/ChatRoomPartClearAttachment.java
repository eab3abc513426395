// Stand-in for NetEase's IM SDK: the notification that the queue keys a member put in as transient
// went with the member.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.ChatRoomQueueChangeType;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Map;

public class ChatRoomPartClearAttachment extends ChatRoomQueueChangeAttachment {
    private final Map<String, String> contentMap;

    public ChatRoomPartClearAttachment(String operator, String operatorNick, Map<String, String> contentMap) {
        super(NotificationType.ChatRoomQueueBatchChange, operator, operatorNick, ChatRoomQueueChangeType.PARTCLEAR,
                null, null);
        this.contentMap = contentMap;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }
}
