// Stand-in for NetEase's IM SDK: one conversation of the recent contacts list, as NimCloud works it
// out from the stored one-to-one messages (its latest message and the unread count).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * A class here; the real SDK's RecentContact is an interface.
 */
public class RecentContact implements Serializable {
    private final String contactId;
    private final IMMessage last;
    private final int unreadCount;

    public RecentContact(String contactId, IMMessage last, int unreadCount) {
        this.contactId = contactId;
        this.last = last;
        this.unreadCount = unreadCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return last.getFromAccount();
    }

    public SessionTypeEnum getSessionType() {
        return last.getSessionType();
    }

    public MsgTypeEnum getMsgType() {
        return last.getMsgType();
    }

    public String getContent() {
        return last.getContent();
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTime() {
        return last.getTime();
    }
}
