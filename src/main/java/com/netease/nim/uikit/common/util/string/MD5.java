/*
 * Hashes a string with the JDK's MessageDigest and writes the 16-byte digest out as hex text.
 */
package com.netease.nim.uikit.common.util.string;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** The MD5 of the string's UTF-8 bytes, as 32 lower-case hex digits. */
    public static String getStringMD5(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a byte's unsigned value as two digits, so -1 gives "ff" and 10 gives
                // "0a". Sixteen bytes make 32 digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
