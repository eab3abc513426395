/*
 * Serializable holder of four int flags describing the chat and follow relation between the
 * current user and another user. Values are stored and returned as given, so nothing here rejects
 * codes outside the ranges the field notes list. An unset field reads as 0, which the notes map to
 * unrestricted or not following.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class FocuseEachBean implements Serializable{
    private int chatLimit;//私聊限制 （0或者1 1是限制）  对方是否拒收私聊消息
    private int otherIfDnd;//对方是否开启免打扰
    private int meToOther;//我是否已关注对方 0未关注 1已关注 2 互相关注
    private int otherToMe;//对方是否已关注我：  0未关注 1已关注

    public int getChatLimit() {
        return chatLimit;
    }

    public void setChatLimit(int chatLimit) {
        this.chatLimit = chatLimit;
    }

    public int getOtherIfDnd() {
        return otherIfDnd;
    }

    public void setOtherIfDnd(int otherIfDnd) {
        this.otherIfDnd = otherIfDnd;
    }

    public int getMeToOther() {
        return meToOther;
    }

    public void setMeToOther(int meToOther) {
        this.meToOther = meToOther;
    }

    public int getOtherToMe() {
        return otherToMe;
    }

    public void setOtherToMe(int otherToMe) {
        this.otherToMe = otherToMe;
    }
}
