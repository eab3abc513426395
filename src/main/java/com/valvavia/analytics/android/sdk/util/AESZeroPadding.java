/*
 * Single-constant enum that encrypts text with AES and returns it as Base64, after first
 * lengthening the text with zero bytes to a whole number of 16-byte blocks.
 */
package com.valvavia.analytics.android.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB) with the text padded by zero bytes to whole blocks, as the collector decrypts it;
 * the result is Base64 without line breaks.
 */
public enum AESZeroPadding {
    ENCRYPT;

    /**
     * null when the key is not 16, 24 or 32 bytes.
     */
    public String doFinal(String data, String key) {
        try {
            byte[] plain = data.getBytes(StandardCharsets.UTF_8);
            // Rounds the UTF-8 length up to a multiple of 16: 20 bytes become (20 + 15) / 16 * 16
            // = 32, and 16 stay 16; copyOf fills the added bytes with zeros.
            byte[] padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
            // NoPadding, because the length is already whole blocks and the cipher must add
            // nothing more.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(padded), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
