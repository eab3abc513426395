/*
 * Marks a message as a like; its payload is always the empty JSON object, whatever the send flag.
 */
package com.gartavo.qiudai.avchart.module;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A "like" in the chat room: it floats a heart up the screen.
 */
public class LikeAttachment implements MsgAttachment {
    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
