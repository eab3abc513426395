// Stand-in for NetEase's IM SDK: a message, made by MessageBuilder or ChatRoomMessageBuilder and
// filled in (sender, time) by NimCloud when it is sent.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A class with a public constructor in this stub, whereas the real SDK's IMMessage is an interface
 * whose instances come from MessageBuilder.
 */
public class IMMessage implements Serializable, Cloneable {
    private String uuid = UUID.randomUUID().toString();
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MsgTypeEnum msgType;
    private String fromAccount;
    private String fromNick;
    private String content;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private long time = System.currentTimeMillis();

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
                     MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    /** The copy a receiver gets: its own extension map, so its edits don't reach the sender's. */
    public IMMessage copy() {
        try {
            IMMessage copy = (IMMessage) clone();
            copy.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The copy the receiver of a one-to-one message gets: to it, the session is the sender's account. */
    public IMMessage receivedCopy() {
        IMMessage copy = copy();
        copy.sessionId = fromAccount;
        return copy;
    }

    /**
     * setSender, like copy and receivedCopy, exists only in this stub and has no counterpart on
     * the real IMMessage.
     */
    public void setSender(String fromAccount, String fromNick) {
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.time = System.currentTimeMillis();
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    public long getTime() {
        return time;
    }

    /** Only for an empty anchor message (MessageBuilder.createEmptyMessage). */
    public void setTime(long time) {
        this.time = time;
    }
}
