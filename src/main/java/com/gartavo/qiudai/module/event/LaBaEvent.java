/*
 * Wraps a room id string, set once and returned exactly as given.
 */
package com.gartavo.qiudai.module.event;

public class LaBaEvent {

    private String roomId;

    public LaBaEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
