/*
 * Relays drawing-game strokes between a room's boards over chat-room messages. Each board
 * registers under its room id. send wraps a board's data in a custom message, and onReceive hands
 * incoming data to the board registered for that room.
 */
package com.gartavo.qiudai.avchart.doodle;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The drawing game's strokes between the boards in a room: a board's strokes go to the room as
 * "9-1" messages, and those the room hears come back here for the room's board.
 */
public class TransactionCenter {
    private static final TransactionCenter instance = new TransactionCenter();

    /** roomId -> the board drawing in it. */
    private final Map<String, DoodleView> boards = new HashMap<>();

    public static TransactionCenter getInstance() {
        return instance;
    }

    void register(String roomId, DoodleView board) {
        // Keeps one board per room, so registering again for the same room replaces the earlier
        // board.
        boards.put(roomId, board);
    }

    /** Strokes (data) heard in a room, for its board. */
    public void onReceive(String roomId, String account, String data) {
        DoodleView board = boards.get(roomId);
        // Data for a room with no registered board is dropped.
        if (board != null) {
            board.onRemoteData(data);
        }
    }

    /** Sends a board's strokes (data) to everybody in the room. */
    void send(String roomId, String data) {
        Map<String, Object> ext = new HashMap<>();
        // The strokes travel in the remote extension under "data", tagged by "action", and the
        // message body is empty.
        ext.put("action", "9-1");
        ext.put("data", data);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, null, "");
        message.setRemoteExtension(ext);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }
}
