/*
 * One shared, stateless instance answers brand checks from Build.MANUFACTURER.
 */
package com.gartavo.qiudai.Utils.notchtools.helper;

import android.os.Build;

/**
 * The phone's maker, for the screens that lay out around a maker's notch or system bars.
 */
public class DeviceBrandTools {
    private static final DeviceBrandTools INSTANCE = new DeviceBrandTools();

    public static DeviceBrandTools getInstance() {
        return INSTANCE;
    }

    public boolean isMiui() {
        // Comparing from the literal side makes a null manufacturer give false; case is ignored.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
