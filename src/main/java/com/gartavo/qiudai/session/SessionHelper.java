package com.gartavo.qiudai.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Opens a chat session from a notification.
 */
public class SessionHelper {

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    /**
     * The app has no team chat screen, so a team session opens nowhere: the user stays on the
     * main screen.
     */
    public static void startTeamSession(Context context, String teamId) {
    }
}
