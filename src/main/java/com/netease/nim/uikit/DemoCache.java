/*
 * Holds process-wide session state in static fields: the signed-in account and its NIM profile,
 * the current room's id, name and icon, floating-window coordinates, assorted timestamps, room
 * role and mode lists, and youth-mode flags. There is no instance, so callers write values through
 * plain setters and read them back from anywhere. Three getters fill themselves lazily:
 * getUserInfo asks the NIM UserService for the stored account, getRoomRoles parses the string
 * cached in preferences under "dic", and getLocationBean creates an empty bean. setAccount has to
 * run before getUserInfo, because the lookup is keyed by the account field.
 */
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.DanMuBean;
import com.netease.nim.uikit.mode.DictRoleBean;
import com.netease.nim.uikit.mode.GiftLabelTypeEnum;
import com.netease.nim.uikit.mode.LocationBean;
import com.netease.nim.uikit.mode.RoomModeBean;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleListBean;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemoCache {

    /**
     * Assigned only by setContext, which stores the application context, so this static reference
     * does not hold on to an Activity.
     */
    private static Context context;

    /**
     * Account id. setAccount keeps it in step with NimUIKit, and getUserInfo uses it as the lookup
     * key.
     */
    private static String account;

    /**
     * Cached profile. It is null until setUserInfo or getUserInfo fills it, and clear() resets it
     * to null.
     */
    private static NimUserInfo userInfo;

    private static boolean mainTaskLaunching;

    private static boolean tokenBlock;

    private static String roomId;

    private static String roomIcon;

    private static String roomName;

    /**
     * Last position of the floating window. Both coordinates start at 0 until they are set.
     */
    private static float floatWindowX;

    private static float floatWindowY;

    private static long timeForLoginValideCode;

    private static List<DanMuBean> danmuLevel;

    private static String lastEnterRoomId;

    private static String hotestRoomId;

    private static LocationBean locationBean;

    /**
     * Room roles. getRoomRoles fills this lazily from preferences while it is still null, and
     * setRoomRoles can replace it directly.
     */
    private static List<RoomRoleBean> roomRoles;

    public static List<GiftLabelTypeEnum> getGiftLabelEnum() {
        return giftLabelEnum;
    }

    public static void setGiftLabelEnum(List<GiftLabelTypeEnum> giftLabelEnum) {
        DemoCache.giftLabelEnum = giftLabelEnum;
    }

    private static List<GiftLabelTypeEnum> giftLabelEnum;

    public static String getSwAppid() {
        return swAppid;
    }

    public static void setSwAppid(String swAppid) {
        DemoCache.swAppid = swAppid;
    }

    private static String swAppid;

    private static int diceConfig;

    public static void setDiceConfig(int dice){
        diceConfig = dice;
    }
    public static int getDiceConfig(){
        return diceConfig;
    }

    public static void setUserInfo(NimUserInfo userInfo) {
        DemoCache.userInfo = userInfo;
    }
    private static List<RoomRoleListBean> roomRoleList;

    private static boolean openBottleNoRemind;

    public static boolean isOpenBottleNoRemind() {
        return openBottleNoRemind;
    }

    public static void setOpenBottleNoRemind(boolean openBottleNoRemind) {
        DemoCache.openBottleNoRemind = openBottleNoRemind;
    }

    /**
     * Never returns null: it creates and keeps an empty bean on first use, and after
     * setLocationBean(null) the next call creates a fresh one.
     */
    public static LocationBean getLocationBean(){
            if(locationBean == null){
                locationBean = new LocationBean();
            }
            return locationBean;

    }
    public static String getChannelId() {
        return mChannelId;
    }

    public static void setChannelId(String mChannelId) {
        DemoCache.mChannelId = mChannelId;
    }

    private static String mChannelId;


    public static void setLocationBean(LocationBean bean){
        locationBean = bean;
    }
    /**
     * Resets only the account, the profile and the room id, name and icon. Every other field,
     * including roomRoles, locationBean and magics, keeps its value. Unlike setAccount, this does
     * not call NimUIKit.setAccount.
     */
    public static void clear() {
        account = null;
        userInfo = null;

        roomId = null;
        roomName = null;
        roomIcon = null;

    }

    /**
     * Starts as an empty map, so getMagics returns non-null until setMagics(null) is called. The
     * getter hands out this live map, so a caller's changes alter the cache itself.
     */
    private static Map<String , String>   magics = new HashMap<>();


    public static Map<String, String> getMagics() {
        return magics;
    }


    public static void setMagics(Map<String, String> magics) {
        DemoCache.magics = magics;
    }

    public static String getAccount() {
        return account;
    }

    /**
     * Also pushes the account to NimUIKit so both hold the same value. The cached profile is not
     * reset here, so getUserInfo keeps returning the earlier profile until clear() or setUserInfo
     * replaces it.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static boolean isTokenBlock() {
        return tokenBlock;
    }

    public static void setTokenBlock(boolean tokenBlock) {
        DemoCache.tokenBlock = tokenBlock;
    }

    private static StatusBarNotificationConfig notificationConfig;


    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }



    /**
     * Stores the argument's application context rather than the argument itself. A null argument
     * throws NullPointerException.
     */
    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    /**
     * Asks the NIM UserService for the current account's profile only while none is cached, then
     * caches it. If the lookup yields null, nothing is cached and the next call asks again.
     */
    public static NimUserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        }
        return userInfo;
    }

    public static String getRoomId() {
        return roomId;
    }

    public static void setRoomId(String roomId) {
        DemoCache.roomId = roomId;
    }

    public static String getRoomName() {
        return roomName;
    }

    public static void setRoomName(String roomName) {
        DemoCache.roomName = roomName;
    }

    public static String getRoomIcon() {
        return roomIcon;
    }

    public static void setRoomIcon(String roomIcon) {
        DemoCache.roomIcon = roomIcon;
    }

    public static float getFloatWindowX() {
        return floatWindowX;
    }

    public static void setFloatWindowX(float floatWindowX) {
        DemoCache.floatWindowX = floatWindowX;
    }

    public static float getFloatWindowY() {
        return floatWindowY;
    }

    public static void setFloatWindowY(float floatWindowY) {
        DemoCache.floatWindowY = floatWindowY;
    }

    public static long getTimeForLoginValideCode() {
        return timeForLoginValideCode;
    }

    public static void setTimeForLoginValideCode(long timeForLoginValideCode) {
        DemoCache.timeForLoginValideCode = timeForLoginValideCode;
    }

    public static List<DanMuBean> getDanmuLevel() {
        return danmuLevel;
    }

    public static void setDanmuLevel(List<DanMuBean> danmuLevel) {
        DemoCache.danmuLevel = danmuLevel;
    }

    public static String getLastEnterRoomId() {
        return lastEnterRoomId;
    }

    public static void setLastEnterRoomId(String lastEnterRoomId) {
        DemoCache.lastEnterRoomId = lastEnterRoomId;
    }

    public static String getHotestRoomId() {
        return hotestRoomId;
    }

    public static void setHotestRoomId(String hotestRoomId) {
        DemoCache.hotestRoomId = hotestRoomId;
    }

    public static List<RoomRoleListBean> getRoomRoleList() {
        return roomRoleList;
    }

    public static void setRoomRoleList(List<RoomRoleListBean> roomRoleList) {
        DemoCache.roomRoleList = roomRoleList;
    }

    /**
     * Builds the role list on first use from the string saved under the "dic" preference key. The
     * list is cached only when the response reports success, decodes to a DictRoleBean and carries
     * a non-null role list. Otherwise null is returned and the next call parses the string again.
     */
    public static List<RoomRoleBean> getRoomRoles() {
        if(roomRoles == null){
            STResponse response =  STResponse.init(Preferences.getString("dic"));
            if(response.isSuccess()){
                DictRoleBean role =  response.getObject(DictRoleBean.class);
                if(role != null){
                    if(role.getRoleList()!= null){

                        roomRoles = role.getRoleList();
                    }
                }
            }
        }

        return roomRoles;
    }

    public static void setRoomRoles(List<RoomRoleBean> roomRoles) {
        DemoCache.roomRoles = roomRoles;
    }

    private static long lastReportOnlineTime;

    public static long getLastReportOnlineTime() {
        return lastReportOnlineTime;
    }

    public static void setLastReportOnlineTime(long lastReportOnlineTime) {
        DemoCache.lastReportOnlineTime = lastReportOnlineTime;
    }

    /**
     * Starts at 0 until setWealthLevel runs.
     */
    private static int wealthLevel =0;

    public static int getWealthLevel() {
        return wealthLevel;
    }

    public static void setWealthLevel(int wealthLevel) {
        DemoCache.wealthLevel = wealthLevel;
    }

    public static List<RoomModeBean> getRoomModes() {
        return roomModes;
    }

    public static void setRoomModes(List<RoomModeBean> roomModes) {
        DemoCache.roomModes = roomModes;
    }

    private static List<RoomModeBean> roomModes;

    public static long getTimeDiffWithServer() {
        return timeDiffWithServer;
    }

    public static void setTimeDiffWithServer(long timeDiffWithServer) {
        DemoCache.timeDiffWithServer = timeDiffWithServer;
    }

    private static long timeDiffWithServer;

    /**
     * Starts at -1, which differs from the int default 0, and keeps that value until
     * setPhoneBindState runs.
     */
    private static int phoneBindState = -1;
    private static String bindPhone;


    public static int getPhoneBindState() {
        return phoneBindState;
    }

    public static void setPhoneBindState(int phoneBindState) {
        DemoCache.phoneBindState = phoneBindState;
    }

    public static String getBindPhone() {
        return bindPhone;
    }

    public static void setBindPhone(String bindPhone) {
        DemoCache.bindPhone = bindPhone;
    }

    private static int godTrenchStatus = 0; //上神位状态

    public static int getGodTrenchStatus() {
        return godTrenchStatus;
    }

    public static void setGodTrenchStatus(int hasGodTrench) {
        DemoCache.godTrenchStatus = hasGodTrench;
    }



    private static int youthStatus;

    private static int isSetYouth;
    private static int sysYouth;
    /**
     * Starts as true, while the other youth fields default to 0 until they are set.
     */
    private static boolean isShowYouthDialog = true;

    public static int getYouthStatus() {
        return youthStatus;
    }

    public static void setYouthStatus(int youthStatus) {
        DemoCache.youthStatus = youthStatus;
    }

    public static int getIsSetYouth() {
        return isSetYouth;
    }

    public static void setIsSetYouth(int isSetYouth) {
        DemoCache.isSetYouth = isSetYouth;
    }

    public static int getSysYouth() {
        return sysYouth;
    }

    public static void setSysYouth(int sysYouth) {
        DemoCache.sysYouth = sysYouth;
    }

    public static boolean isIsShowYouthDialog() {
        return isShowYouthDialog;
    }

    public static void setIsShowYouthDialog(boolean isShowYouthDialog) {
        DemoCache.isShowYouthDialog = isShowYouthDialog;
    }


    private static int isDayYouthOpen ;

    public static int getIsDayYouthOpen() {
        return isDayYouthOpen;
    }

    public static void setIsDayYouthOpen(int isDayYouthOpen) {
        DemoCache.isDayYouthOpen = isDayYouthOpen;
    }

    private static long timeForOneKeyDispatch;

    public static long getTimeForOneKeyDispatch() {
        return timeForOneKeyDispatch;
    }

    public static void setTimeForOneKeyDispatch(long timeForOneKeyDispatch) {
        DemoCache.timeForOneKeyDispatch = timeForOneKeyDispatch;
    }
}
