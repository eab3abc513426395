/*
 * A thin wrapper over android.util.Log, where the one-argument e uses the app's fixed tag.
 */
package com.netease.nim.uikit.util;

import android.util.Log;

/**
 * The app's log: error and info lines, under the caller's tag or the app's.
 */
public class MLog {
    private static final String TAG = "qiudai";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
