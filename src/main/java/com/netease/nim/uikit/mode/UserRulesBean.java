/*
 * Holds four per-user switches. Each is stored as an int and read and written without checks
 * through its own getter and setter.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

public class UserRulesBean implements Serializable {
    /**
     * Every switch starts at 0, which each field comment gives as off, so a new instance has all
     * four features disabled. Values other than 0 and 1 are kept as given.
     */
    private int ifDnd;//消息免打扰:0 不启用, 1启用
    private int ifGifRoomback;//礼物信息回放:0 不启用, 1启用
    private int ifHighGift;//礼物特效:0关闭,1开启
    private int ifEnterShow;//用户进场信息:0关闭,1开启

    public int getIfDnd() {
        return ifDnd;
    }

    public void setIfDnd(int ifDnd) {
        this.ifDnd = ifDnd;
    }

    public int getIfGifRoomback() {
        return ifGifRoomback;
    }

    public void setIfGifRoomback(int ifGifRoomback) {
        this.ifGifRoomback = ifGifRoomback;
    }

    public int getIfHighGift() {
        return ifHighGift;
    }

    public void setIfHighGift(int ifHighGift) {
        this.ifHighGift = ifHighGift;
    }

    public int getIfEnterShow() {
        return ifEnterShow;
    }

    public void setIfEnterShow(int ifEnterShow) {
        this.ifEnterShow = ifEnterShow;
    }
}
