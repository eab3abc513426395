/*
 * Opens a one-to-one IM session with the service account from StaticData. That account is
 * "wp_kefu" in a release build and "wp_test_kefu" on the test server.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Customer service. Sobot's service chat is an outside service this app can't reach here, so the
 * user is taken to the chat with the app's own service account instead.
 */
public class ServiceUtils {

    public static void startSobotChat(Context context) {
        NimUIKit.startP2PSession(context, StaticData.getKefuID());
    }
}
