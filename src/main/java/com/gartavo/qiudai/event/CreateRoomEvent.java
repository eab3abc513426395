/*
 * Immutable: the picked type is fixed once the event is built.
 */
package com.gartavo.qiudai.event;

/**
 * The room type (its id as text) picked on the first step of creating a room.
 */
public class CreateRoomEvent {
    private final String roomTheme;

    public CreateRoomEvent(String roomTheme) {
        this.roomTheme = roomTheme;
    }

    public String getRoomTheme() {
        return roomTheme;
    }
}
