/*
 * Static helpers used by the analytics code: formatting timestamps in the default time zone,
 * mapping built-in event ids to numeric track codes, stripping surrounding quotes, UTF-8 encoding,
 * escaping spaces for URLs, and gzip-then-Base64 encoding of payloads. No state is shared between
 * calls.
 */
package com.valvavia.analytics.android.sdk.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

public class Tools {
    public static String fomatDate(long dateTime) {
        // A new SimpleDateFormat is built per call because instances are not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date(dateTime));
    }

    public static String fomatDateToHttp(long dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        String temp = simpleDateFormat.format(new Date(dateTime));

        // The single space between date and time becomes "%20", e.g. "…-05 10:05:00" turns into
        // "…-05%2010:05:00".
        temp = formatSpace(temp);

        return temp;
    }


    /**
     * Codes are not in declaration order: $AppViewScreen is 3 and $AppClick is 4; empty or unknown
     * ids give 0.
     */
    public static int getTrackType(String event_id) {
        int trackType = 0;
        if(TextUtils.isEmpty(event_id))
            return trackType;

        if("$AppStart".equals(event_id)){
            trackType = 1;
        }
        else if("$AppEnd".equals(event_id)){
            trackType = 2;
        }
        else if("$AppClick".equals(event_id)){
            trackType = 4;
        }
        else if("$AppViewScreen".equals(event_id)){
            trackType = 3;
        }
        else if("$AppAllowPhoneState".equals(event_id)){
            trackType = 5;
        }

        return trackType;
    }

    public static String removeTheDoubleQuotationMarks(String text) {
        // Quotes are stripped only on API 17 or later and only when both ends carry one, so
        // "\"abc\"" becomes "abc".
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.JELLY_BEAN_MR1
                && text.startsWith("\"")
                && text.endsWith("\""))
        {
            text = text.substring(1,text.length() -1);
        }

        return text;
    }

    public static byte[] getBytesUTF8(String content) {
        byte[] b = null;
        try {
            b = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e1) {
            // unreachable: UTF-8 is always supported
        }
        // Stays null if the encoding is rejected.
        return b;
    }

    public static String formatSpace(String string) {
        // Null and "" both map to "", so callers never get null back.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        if (string.contains(" ")) {
            return string.replace(" ", "%20");
        }
        return string;
    }


    public static String encodeData(final String data)
            throws IOException {
        // Compress
        final ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream(data.getBytes().length);
        final GZIPOutputStream fromFile = new GZIPOutputStream(bytesOutput);
        fromFile.write(data.getBytes());
        // Closing before toByteArray writes the gzip trailer; reading earlier would give a
        // truncated stream.
        fromFile.close();
        final byte[] b = bytesOutput.toByteArray();
        bytesOutput.close();
        // The compressed bytes use the platform default charset from getBytes, then are
        // Base64-encoded into text.
        return new String(Base64Coder.encode(b));
    }

}
