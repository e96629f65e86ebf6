package com.dorvivex.myt.util;

import java.security.MessageDigest;

public class MD5 {

    /**
     * Lowercase hex MD5 of the text in the given charset; "" if the charset is unknown.
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetname));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
