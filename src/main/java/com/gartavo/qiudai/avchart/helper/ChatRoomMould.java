/*
 * Values are explicit and have gaps, so getValue(), not ordinal(), gives the server's number: GAME
 * is 7, not 4.
 */
package com.gartavo.qiudai.avchart.helper;

/**
 * The room modes (templates) a voice room can run in; the value is the "rmode" the server keeps
 * for the room and modifyRoomMode sets.
 */
public enum ChatRoomMould {
    NORMAL(0),
    BLIND(1),
    BOARD(2),
    DISPATCH(3),
    GAME(7),
    FUN_NORMAL(20);

    private final int value;

    ChatRoomMould(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
