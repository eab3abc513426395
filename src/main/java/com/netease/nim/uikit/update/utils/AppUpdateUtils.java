/*
 * Reads the installed version name from the package manager, asking about this app's own package
 * with no extra flags. A package's versionName can itself be null, so that case is turned into ""
 * as well, and callers get a non-null string in every case.
 */
package com.netease.nim.uikit.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Helpers of the in-app update, beside HttpManager.
 */
public class AppUpdateUtils {

    /**
     * The installed app's version name, or "" when there is no context or the package is not found.
     */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
