/*
 * Thin wrappers over android.util.Log. i and d log at info and debug level with the caller's tag,
 * and ui logs at info level under the fixed tag "ui".
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * The UI kit's log: tagged lines to the platform log.
 */
public class LogUtil {
    private static final String UI_TAG = "ui";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void ui(String msg) {
        Log.i(UI_TAG, msg);
    }
}
