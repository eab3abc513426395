/*
 * Device-identity and number-formatting helpers. getDevUuid is the only one with state: it creates
 * a UUID once, then reads it back from Preferences under dev_uuid.
 */
package com.netease.nim.uikit.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import java.util.UUID;

public class Utils {
    private static final String KEY_DEV_UUID = "dev_uuid";

    /**
     * Drops the trailing zeros of a decimal and the point left bare: "12.50" gives "12.5",
     * "12.00" gives "12". null and text without a point come back unchanged.
     */
    public static String subZeroAndDot(String s) {
        // The point must come after the first character. "100" is left alone, which keeps the
        // stripping below from turning it into "1", and ".50" is left alone too.
        if (s != null && s.indexOf('.') > 0) {
            // Anchored at the end, the lazy 0+? still has to reach the last character, so every
            // trailing zero goes: "12.500" becomes "12.5".
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String getPhoneOSVesion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDevId() {
        // Needs DemoCache's context to be set. The value comes from the system's secure settings,
        // not from Preferences.
        return Settings.Secure.getString(DemoCache.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made on first use and kept in Preferences, so it stays the same for this
     * install.
     */
    public static String getDevUuid() {
        String uuid = Preferences.getString(KEY_DEV_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Preferences.saveString(KEY_DEV_UUID, uuid);
        }
        return uuid;
    }
}
