/*
 * Keeps two settings in the Preferences file. The notification switch reads true while unset. The
 * IM status bar notification config is stored as fastjson text and rebuilt from it on each read.
 */
package com.netease.nim.uikit.config.preference;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's message notification settings: the switch (on until turned off) and the status bar
 * config saved at the first login.
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    private static final String KEY_STATUS_CONFIG = "status_bar_notification_config";

    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        // Each call parses a fresh object, so changes to it last only once they are passed back to
        // setStatusConfig.
        return JSON.parseObject(Preferences.getString(KEY_STATUS_CONFIG), StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        Preferences.saveString(KEY_STATUS_CONFIG, JSON.toJSONString(config));
    }
}
