/*
 * Decrypts Base64 ciphertext with AES under a key taken from the UTF-8 bytes of a string, and
 * turns every failure into a null result.
 */
package com.valvavia.analytics.android.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of Base64 text with a UTF-8 key.
 */
public class AESUtil {

    /**
     * null when the text or key can't be decrypted.
     */
    public static String decrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            // Bad Base64, a key that is not 16, 24 or 32 bytes long, wrong padding or a null
            // argument all throw and end in the catch below.
            return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
