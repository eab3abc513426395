/*
 * Gives a chat-room message a gift payload that is fixed at construction and rendered as JSON for
 * the IM library.
 */
package com.gartavo.qiudai.avchart.module;

import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.avchart.constant.GiftType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A simple chat-room gift message: which kind of gift was given.
 */
public class GiftAttachment implements MsgAttachment {
    private final GiftType giftType;

    public GiftAttachment(GiftType giftType) {
        this.giftType = giftType;
    }

    public GiftType getGiftType() {
        return giftType;
    }

    @Override
    public String toJson(boolean send) {
        // The JSON has one key, present, holding giftType.getValue(); the send flag is ignored, so
        // the sent and stored forms are the same.
        JSONObject json = new JSONObject();
        json.put("present", giftType.getValue());
        return json.toJSONString();
    }
}
