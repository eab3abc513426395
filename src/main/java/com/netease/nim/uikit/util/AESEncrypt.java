/*
 * Decrypts Base64 text into a UTF-8 string. decrypt builds a new Cipher on each call, so no cipher
 * state is shared between calls or threads, and keyBytes shapes the key before it is used.
 */
package com.netease.nim.uikit.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of Base64 text, with a UTF-8 key of 16, 24 or 32 bytes; a shorter key
 * is zero-padded to 16 bytes.
 */
public class AESEncrypt {

    /**
     * Answers null when the data or key can't be decrypted.
     */
    public static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes(key), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            MLog.e("AESEncrypt", "decrypt: " + e);
            return null;
        }
    }

    /**
     * A null key throws here inside decrypt's try, so decrypt answers null for it.
     */
    private static byte[] keyBytes(String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        // Example: a 10-byte key becomes 16 bytes, with six zero bytes after it. A key of 16 bytes
        // or more is used as it is, and any length other than 16, 24 or 32 makes init throw, which
        // decrypt turns into null.
        return bytes.length < 16 ? Arrays.copyOf(bytes, 16) : bytes;
    }
}
