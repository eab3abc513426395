/*
 * One shared instance with no state checks whether packages are installed and opens market pages
 * through intents.
 */
package com.gartavo.qiudai.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.netease.nim.uikit.util.MLog;

/**
 * Whether an app is installed, and its page in the app market.
 */
public class MarketUtils {
    private static final MarketUtils TOOLS = new MarketUtils();

    public static MarketUtils getTools() {
        return TOOLS;
    }

    public boolean isInstalled(String packageName, Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package the system doesn't report,
            // and that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the market's page of the app; without a market app, nothing happens.
     */
    public void startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets the call start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            MLog.e("MarketUtils", "no market for " + packageName);
        }
    }
}
