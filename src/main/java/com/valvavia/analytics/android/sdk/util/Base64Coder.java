/*
 * Wraps Android's Base64 so callers get the encoded text, without line breaks, as a char array.
 */
package com.valvavia.analytics.android.sdk.util;

import android.util.Base64;

public class Base64Coder {

    /**
     * Base64 of the bytes, without line breaks.
     */
    public static char[] encode(byte[] in) {
        return Base64.encodeToString(in, Base64.NO_WRAP).toCharArray();
    }
}
