/*
 * Holds the JSON text as given and sends it unchanged.
 */
package com.gartavo.qiudai.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * The attachment of the app's custom messages. Its content is the JSON the message carries: for
 * the app's messages, what their remote extension holds (the "action" and the card's data), which
 * a receiver reads back when the extension is missing. Messages shown as a card carry one of the
 * CardAttachment kinds, which SessionHelper joins to the card's view.
 */
public class DefaultCustomAttachment implements MsgAttachment {
    private String content;

    /**
     * Leaves content null, so getContent and toJson both return null until content is set another
     * way.
     */
    public DefaultCustomAttachment() {
    }

    public DefaultCustomAttachment(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        // The same text is returned whether or not it is for sending; the flag changes nothing.
        return content;
    }
}
