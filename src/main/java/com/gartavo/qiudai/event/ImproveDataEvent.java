/*
 * Immutable: next is true to go forward a step and false to go back.
 */
package com.gartavo.qiudai.event;

/**
 * Moves the profile-completion steps on (next) or back.
 */
public class ImproveDataEvent {
    private final boolean next;

    public ImproveDataEvent(boolean next) {
        this.next = next;
    }

    public boolean isNext() {
        return next;
    }
}
