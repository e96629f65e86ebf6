package com.dorvivex.myt.net.base;

/**
 * Standard Base64 without line breaks, as the action names in requests are sent.
 */
public class Base64 {
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
