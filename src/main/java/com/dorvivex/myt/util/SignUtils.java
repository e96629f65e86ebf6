/*
 * Turns the text into UTF-8 bytes, runs AES over them with one fixed key, and writes the result as
 * Base64 without line breaks. decrypt undoes these steps in reverse order.
 */
package com.dorvivex.myt.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values SharedPreUtil stores for the logged-in user (AES, Base64 text); decrypt is
 * encrypt's inverse.
 */
public class SignUtils {
    /**
     * The key's byte length sets the AES key size. getBytes() here uses the platform charset.
     */
    private static final byte[] KEY = "myt.user.storage".getBytes();

    public static String encrypt(String text) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), "UTF-8");
    }

    /**
     * A new Cipher is made on each call because a Cipher keeps state between uses. PKCS5 padding
     * rounds output up to whole 16-byte blocks, e.g. 5 bytes of text give 16.
     */
    private static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
