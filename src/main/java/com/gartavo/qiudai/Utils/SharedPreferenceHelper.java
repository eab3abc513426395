/*
 * Wraps one private-mode SharedPreferences file with typed save and read calls by key name, and
 * holds the key constants used with it. getInstance lazily creates one static helper, although the
 * public constructor can still build more over the same file. Each save opens an editor, applies
 * one change and commits it synchronously. Lists and arrays are flattened into a single
 * comma-joined string and split back into parts when read.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：持久化数据
 */

public class SharedPreferenceHelper {

    private SharedPreferences settings;

    public static final String SHAREDPREFERENCES_NAME = "com.valvavia.qiudai";

    /**
     * 密码
     */
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_USER = "user";

    public static final String KEY_APP_OPEN_SWITCH = "key_app_open_switch";
    public static final String KEY_APP_DOWNLOAD_PROGRESS = "key_app_download_progress";
    public static final String KEY_SPEED_APP = "key_speed_app";
    public static final String KEY_DEVICEID = "key_device_id";

    private static SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * Only the first call's context opens the file; later calls ignore their argument and return
     * the same helper.
     */
    public static SharedPreferenceHelper getInstance(Context context) {
        if (sharedPreferenceHelper == null) {
            sharedPreferenceHelper = new SharedPreferenceHelper(context);
        }
        return sharedPreferenceHelper;
    }

    public SharedPreferenceHelper(Context context) {
        settings = context.getSharedPreferences(SHAREDPREFERENCES_NAME, 0);
    }

    // 删除指定数据
    public boolean delete(String name) {
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(name);
        // The method returns true no matter what commit reports.
        editor.commit();
        return true;
    }

    //保存字符串字符列表
    public void saveStrList(String name, List<String> list) {
        // Every element gets a trailing comma, so ["a","b"] is stored as "a,b,".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i)).append(",");
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, buffer.toString());
        editor.commit();
    }

    //读取字符串字符列表
    public List<String> getStrList(String name) {
        List<String> stringList = new ArrayList<>();
        String str = settings.getString(name, null);
        if (TextUtils.isEmpty(str)) return stringList;
        // split drops trailing empty strings, so "a,b," reads back as ["a","b"]; an empty saved
        // list is stored as "" and comes back as an empty list.
        String[] strings = str.split(",");
        for (int i = 0; i < strings.length; i++) {
            stringList.add(strings[i]);
        }
        return stringList;
    }

    //保存字符串数组
    public void saveStrArray(String name, String[] array) {
        // Uses the same trailing-comma format as saveStrList, so either reader can parse what
        // either writer stored.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            buffer.append(array[i]).append(",");
        }
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, buffer.toString());
        editor.commit();
    }

    //读取字符串数组
    public String[] getStrArray(String name) {
        String str = settings.getString(name, null);
        // Unlike getStrList, a missing key gives null, and a stored empty array ("") splits into a
        // one-element array holding "".
        return str == null ? null : str.split(",");
    }


    //保存字符串
    public void saveStr(String name, String content) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, content);
        editor.commit();
    }

    //读取字符串
    public String getStr(String name) {
        // A missing key reads as "" rather than null, so callers cannot tell it apart from a saved
        // empty string.
        return settings.getString(name, "");
    }

    //保存 Boolean 类型
    public void saveBoolean(String name, boolean content) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name, content);
        editor.commit();
    }

    /**
     * defaultValue is returned only when the key is absent.
     */
    public boolean getBolean(String name, boolean defaultValue) {
        return settings.getBoolean(name, defaultValue);
    }

    //保存 int 类型
    public void saveInt(String name, int content) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, content);
        editor.commit();
    }

    public int getInt(String name, int defaultValue) {
        return settings.getInt(name, defaultValue);
    }

    //保存 Long 类型
    public void saveLong(String name, long content) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(name, content);
        editor.commit();
    }

    public long getLong(String name, long defaultValue) {
        return settings.getLong(name, defaultValue);
    }




    //清除所有数据
    public void clearData() {
        SharedPreferences.Editor editor = settings.edit();
        // Removes every key in this preferences file, not only those named by the constants here.
        editor.clear();
        editor.commit();
    }

    public static final String LOGIN_TYPE = "login_type";

    public static final String IS_PRIVACY_OPEN = "is_privacy_open";
    public static final String IS_GUIDE_SHOW_VERSION = "is_guide_show_version";

    /**
     * 经纬度
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";

    public static final String UNIONID = "unionid";
}
