/*
 * Wraps one private SharedPreferences file named "Demo", opened through DemoCache's context, with
 * typed getters and setters. The login account, token and user record live under fixed keys, with
 * the user stored as fastjson text. Writes use apply, so a value is readable at once in this
 * process while the disk write finishes in the background. UserPreferences uses the same file
 * through getSharedPreferences.
 */
package com.netease.nim.uikit.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.mode.UserBean;

/**
 * The stored login (account, token, the user record as JSON) and the app's general settings, on
 * the application context's SharedPreferences.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final String KEY_SHOULD_OPENINSTALL_ENTER_ROOM = "should_openinstall_enter_room";
    private static final String KEY_APPLY_PERMISSION_COARSE_LOCATION = "apply_permission_coarse_location";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    /**
     * null removes the stored user, so getUser answers null until the next login saves one.
     */
    public static void saveUser(UserBean user) {
        if (user == null) {
            getSharedPreferences().edit().remove(KEY_USER).apply();
        } else {
            saveString(KEY_USER, JSON.toJSONString(user));
        }
    }

    public static UserBean getUser() {
        String json = getString(KEY_USER);
        if (json == null || json.isEmpty()) {
            return null;
        }
        // fastjson turns the stored text back into a UserBean. Anything stored under "user" by
        // other means must be in the same JSON form.
        return JSON.parseObject(json, UserBean.class);
    }

    /**
     * Stores the recharge status in the stored user, if there is one.
     */
    public static void saveRechargeStatus(int rechargeStatus) {
        // Read, change and write back: the full record is serialized again with only the recharge
        // status replaced.
        UserBean user = getUser();
        if (user != null) {
            user.setRechargeStatus(rechargeStatus);
            saveUser(user);
        }
    }

    /**
     * An install through an invitation link enters its room once: true until set false.
     */
    public static boolean shouldOpeninstallEnterRoom() {
        // Reads the file directly because getBoolean would default a missing key to false.
        return getSharedPreferences().getBoolean(KEY_SHOULD_OPENINSTALL_ENTER_ROOM, true);
    }

    public static void setKeyShouldOpeninstallEnterRoom(boolean value) {
        saveBoolean(KEY_SHOULD_OPENINSTALL_ENTER_ROOM, value);
    }

    public static boolean isApplyPermissionCoarseLocation() {
        // Answers false until true has been stored, since getBoolean defaults to false.
        return getBoolean(KEY_APPLY_PERMISSION_COARSE_LOCATION);
    }

    public static void applyPermissionCoarseLocation(boolean value) {
        saveBoolean(KEY_APPLY_PERMISSION_COARSE_LOCATION, value);
    }

    public static void saveString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key answers null, which getUser checks for.
        return getSharedPreferences().getString(key, null);
    }

    public static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }

    public static void saveInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public static void saveLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        // As with the other getters, a key holding a value of another type makes the read throw
        // ClassCastException.
        return getSharedPreferences().getFloat(key, defValue);
    }

    static SharedPreferences getSharedPreferences() {
        // The file is opened by name on every call. The system hands back the same instance for
        // the same name within a process, so every method here shares one in-memory copy.
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
