/*
 * Hashes a string with MD5 and returns it as lower-case hex.
 */
package com.weldato.xgassistant.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a text (UTF-8), as lower-case hex.
 */
public class EncryptMD5Util {

    public static String encryptMD5(String str) {
        try {
            // A null input throws NullPointerException.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes the byte unsigned, so -1 prints "ff". The 16 bytes give 32
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this points to a broken runtime.
            throw new IllegalStateException(e);
        }
    }
}
