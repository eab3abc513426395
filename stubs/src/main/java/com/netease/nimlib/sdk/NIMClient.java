// Stand-in for NetEase's IM SDK: the entry point; the services it hands out do their work in NimCloud.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;

public class NIMClient {

    /** Logs in with {@code info} if there is one (the account kept from the last run). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.context = context.getApplicationContext();
        if (info != null) {
            getService(AuthService.class).login(info);
        }
    }

    /** The service of the current client (NimCloud.current()): one object per service interface. */
    public static <T> T getService(Class<T> service) {
        return NimCloud.current().service(service);
    }

    public static StatusCode getStatus() {
        return NimCloud.current().getStatus();
    }

    public static String getSdkStorageDirPath() {
        Context context = NimCloud.context;
        return context == null ? null : new File(context.getFilesDir(), "nim").getPath();
    }

    /** The stand-in shows no status bar notifications, whatever is set here. */
    public static void toggleNotification(boolean on) {
    }

    /**
     * The config is ignored here, while the SDK applies it to the status bar notifications it
     * shows.
     */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
