/*
 * Exposes one shared Decoder whose decode passes the bytes to android.util.Base64 with the DEFAULT
 * flag.
 */
package com.gartavo.qiudai.module.utils.base64;

/**
 * Base64 in the form of java.util.Base64 (which older Android lacks), on the platform's coder.
 */
public class Base64 {
    private static final Decoder DECODER = new Decoder();

    public static Decoder getDecoder() {
        return DECODER;
    }

    public static class Decoder {
        public byte[] decode(byte[] src) {
            // Input that is not valid Base64 makes the platform decoder throw
            // IllegalArgumentException.
            return android.util.Base64.decode(src, android.util.Base64.DEFAULT);
        }
    }
}
