// Stand-in for Umeng's analytics (com.umeng.umsdk:common, MobclickAgent): the served jar (9.4.4, also 9.8.9)
// fails the JVM's bytecode verifier ("Expecting a stackmap frame") as soon as MobclickAgent loads, so it can't
// run here. Its reports go to Umeng's servers, which this machine has not: an event is only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + ": " + label);
    }
}
