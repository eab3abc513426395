/*
 * Carries one int type fixed at construction; no setter exists.
 */
package com.gartavo.qiudai.avchart.model;

public class RefreshUpdateRoomEvent {
    private int type;

    public RefreshUpdateRoomEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
