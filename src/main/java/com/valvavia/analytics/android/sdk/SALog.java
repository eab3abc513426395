/*
 * Static logging helpers over android.util.Log. String.valueOf makes a null message print as the
 * text null instead of handing null to Log. e always uses the fixed SDK tag, while i takes the
 * caller's tag.
 */
package com.valvavia.analytics.android.sdk;

import android.util.Log;

/**
 * The analytics SDK's log.
 */
public class SALog {
    private static final String TAG = "ValvaviaAnalytics";

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
