/*
 * Gives two device identifiers: one from the SDK's own install id, and one read from the system's
 * secure settings.
 */
package com.valvavia.analytics.android.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class SensorsDataUtils {

    /**
     * Apps may no longer read the IMEI (Android 10 on), and this one doesn't ask for the phone
     * permission: the SDK's stable install id stands in for it.
     */
    public static String getIMEI(Context context) {
        return SdkUUIDUtils.getInstance().getUUID(context);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID(Context context) {
        // Reads ANDROID_ID through the content resolver; the annotation above only silences lint's
        // warning about hardware identifiers.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
