/*
 * Carries a position and a show flag. Both are fixed at construction and read back unchanged by
 * receivers.
 */
package com.gartavo.qiudai.module.event;

public class MessageTabRedDotEvent {
    private int position;
    private boolean isShow;

    public MessageTabRedDotEvent(int position, boolean isShow) {
        this.position = position;
        this.isShow = isShow;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShow() {
        return isShow;
    }
}
