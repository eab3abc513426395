/*
 * Holds one snapshot of app-wide configuration in a Serializable bean: scalar switches and limits,
 * lists of room modes, roles, room functions, barrage entries and gift labels, and nested config
 * objects for currency, gift exchange, paths and third-party settings. Each of its 17 private
 * fields has exactly one plain getter and setter. No method reads, checks or derives another
 * field, so the bean has no call order and no invariants of its own.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.DictThirdConfig;
import com.netease.nim.uikit.mode.GiftLabelTypeEnum;
import com.netease.nim.uikit.mode.PathBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleListBean;

import java.io.Serializable;
import java.util.List;

/**
 * 基础配置表
 */

public class DicBean implements Serializable {


    /**
     * Until set, the int and long fields read back as 0 and every list and object field as null.
     * Code reading a missing value gets 0 or null rather than an exception, and must null-check
     * lists before iterating them.
     */
    private int isNationShow;
    private List<String> blackList;
    private List<RoomModeBean> roomModeList;
    /**
     * A long, so a value above 2147483647 is stored without overflow.
     */
    private long systemTime;
    private int godTrenchStatus;
    /**
     * Serializing a DicBean also writes this and every other referenced object and list, so each
     * value stored here must be serializable at runtime or writeObject throws
     * NotSerializableException.
     */
    private PathBean path;
    private List<RoomRoleBean> roleList;
    private List<DanMuBean> barrageConfig;
    private int userChatLimit;
    /**
     * Despite the singular name, this holds a list of RoomTypeEnum values.
     */
    private List<RoomTypeEnum> roomTypeEnum;
    private CurrencyConfig currencyConfig;
    private GiftExchangeConfig giftExchangeConfig;
    private int diceConfig;
    private List<RoomRoleListBean> roomFuncList;
    private List<GiftLabelTypeEnum> giftLabelEnum;
    private DictThirdConfig thirdConfig;
    /** 审核模式：1 开（应用商店审核期间） */
    private int auditMode;

    /**
     * Returns the stored list itself, not a copy, as the other list getters do, so adding to or
     * removing from it changes the configuration seen by every holder of this bean.
     */
    public List<RoomRoleListBean> getRoomFuncList() {
        return roomFuncList;
    }

    public List<GiftLabelTypeEnum> getGiftLabelEnum() {
        return giftLabelEnum;
    }

    public void setGiftLabelEnum(List<GiftLabelTypeEnum> giftLabelEnum) {
        this.giftLabelEnum = giftLabelEnum;
    }

    public DictThirdConfig getThirdConfig() {
        return thirdConfig;
    }

    public void setThirdConfig(DictThirdConfig thirdConfig) {
        this.thirdConfig = thirdConfig;
    }

    /**
     * Keeps the caller's reference, so later edits to that list show through here; passing null
     * makes getRoomFuncList return null.
     */
    public void setRoomFuncList(List<RoomRoleListBean> roomFuncList) {
        this.roomFuncList = roomFuncList;
    }

    public GiftExchangeConfig getGiftExchangeConfig() {
        return giftExchangeConfig;
    }
    public int getDiceConfig() {
        return diceConfig;
    }

    public void setDiceConfig(int diceConfig) {
        this.diceConfig = diceConfig;
    }

    public void setGiftExchangeConfig(GiftExchangeConfig giftExchangeConfig) {
        this.giftExchangeConfig = giftExchangeConfig;
    }

    public CurrencyConfig getCurrencyConfig() {
        return currencyConfig;
    }

    public void setCurrencyConfig(CurrencyConfig currencyConfig) {
        this.currencyConfig = currencyConfig;
    }

    public List<RoomTypeEnum> getRoomTypeEnum() {
        return roomTypeEnum;
    }

    public void setRoomTypeEnum(List<RoomTypeEnum> roomTypeEnum) {
        this.roomTypeEnum = roomTypeEnum;
    }

    public int getUserChatLimit() {
        return userChatLimit;
    }

    public void setUserChatLimit(int userChatLimit) {
        this.userChatLimit = userChatLimit;
    }

    public List<DanMuBean> getBarrageConfig() {
        return barrageConfig;
    }

    public void setBarrageConfig(List<DanMuBean> barrageConfig) {
        this.barrageConfig = barrageConfig;
    }

    public List<RoomRoleBean> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<RoomRoleBean> roleList) {
        this.roleList = roleList;
    }



    public PathBean getPath() {
        return path;
    }

    public void setPath(PathBean path) {
        this.path = path;
    }

    public int getAuditMode() {
        return auditMode;
    }

    public void setAuditMode(int auditMode) {
        this.auditMode = auditMode;
    }

    public int getIsNationShow() {
        return isNationShow;
    }

    public void setIsNationShow(int isNationShow) {
        this.isNationShow = isNationShow;
    }

    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }
    public List<RoomModeBean> getRoomModeList() {
        return roomModeList;
    }

    public void setRoomModeList(List<RoomModeBean> roomModeList) {
        this.roomModeList = roomModeList;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(long systemTime) {
        this.systemTime = systemTime;
    }

    public int getGodTrenchStatus() {
        return godTrenchStatus;
    }

    public void setGodTrenchStatus(int godTrenchStatus) {
        this.godTrenchStatus = godTrenchStatus;
    }


}
