/*
 * Holds no data; the type alone is the signal to whoever receives it.
 */
package com.gartavo.qiudai.module.event;

public class MessageFollowTabEvent {
    public MessageFollowTabEvent() {

    }
}
