/*
 * Holds the flags and data that the input bar and input screen read. Three public toggles start
 * true, and four private picker flags start false. It also keeps the user's danmaku, laba and
 * magic emoji data with the room id. There is no logic: each setter stores the value as given, and
 * each getter returns the same reference, so a list changed through getMagicBeans changes the
 * config.
 */
package com.gartavo.qiudai.avchart.input;

import com.gartavo.qiudai.avchart.model.UserDanmuInfoBean;
import com.gartavo.qiudai.avchart.model.UserLabaInfoBean;
import com.netease.nim.uikit.business.session.module.MagicBean;

import java.io.Serializable;
import java.util.List;

/**
 * What the room's input shows: the buttons of the input bar and, for the input screen, which
 * picker opens (emoji with danmaku, the danmaku styles, the laba title, the magic emojis) with
 * the data it needs.
 */
public class InputConfig implements Serializable {
    /**
     * These are public fields read and written directly. They start true, so every bar button
     * shows until a caller turns it off.
     */
    public boolean isTextAudioSwitchShow = true;
    public boolean isMoreFunctionShow = true;
    public boolean isEmojiButtonShow = true;
    /** Which input button opened the input last: 0 chat, 1 danmaku, 2 laba, 3 magic emoji. */
    public int lastInputBtnClick;

    /**
     * These flags start false, so no picker opens unless a caller sets one. Nothing here stops two
     * of them from being true at once.
     */
    private boolean emojiAndDanmu;
    private boolean danmuSelectorShow;
    private boolean labaTitleShow;
    private boolean emojiLayoutShow;
    private int vipId;
    /**
     * Serializing the config also writes these objects, so each one, and the list with its items,
     * must be Serializable or writing a non-null value fails.
     */
    private UserDanmuInfoBean danmuInfoBean;
    private UserLabaInfoBean labaInfo;
    private List<MagicBean> magicBeans;
    private String roomId;

    public boolean isEmojiAndDanmu() {
        return emojiAndDanmu;
    }

    public void setEmojiAndDanmu(boolean emojiAndDanmu) {
        this.emojiAndDanmu = emojiAndDanmu;
    }

    public boolean isDanmuSelectorShow() {
        return danmuSelectorShow;
    }

    public void setDanmuSelectorShow(boolean danmuSelectorShow) {
        this.danmuSelectorShow = danmuSelectorShow;
    }

    public boolean isLabaTitleShow() {
        return labaTitleShow;
    }

    public void setLabaTitleShow(boolean labaTitleShow) {
        this.labaTitleShow = labaTitleShow;
    }

    public boolean isEmojiLayoutShow() {
        return emojiLayoutShow;
    }

    public void setEmojiLayoutShow(boolean emojiLayoutShow) {
        this.emojiLayoutShow = emojiLayoutShow;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public UserDanmuInfoBean getDanmuInfoBean() {
        return danmuInfoBean;
    }

    public void setDanmuInfoBean(UserDanmuInfoBean danmuInfoBean) {
        this.danmuInfoBean = danmuInfoBean;
    }

    public UserLabaInfoBean getLabaInfo() {
        return labaInfo;
    }

    public void setLabaInfo(UserLabaInfoBean labaInfo) {
        this.labaInfo = labaInfo;
    }

    public List<MagicBean> getMagicBeans() {
        return magicBeans;
    }

    public void setMagicBeans(List<MagicBean> magicBeans) {
        this.magicBeans = magicBeans;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
