/*
 * Stores and reads strings in the private SharedPreferences file sp_utils. Every getInstance call
 * makes a new wrapper over that same file.
 */
package com.gartavo.qiudai.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地键值存储（搜索历史等）
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void put(String key, String value) {
        // apply changes the in-memory value at once and writes to disk later, so a getString right
        // after already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
