/*
 * Carries no fields; receiving an instance of this type is the whole message.
 */
package com.gartavo.qiudai.module.event;

public class MatchTabEvent {
    public MatchTabEvent() {
    }
}
