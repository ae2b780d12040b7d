/*
 * Computes MD5 digests and renders them as hex text through HexUtils. The String overload encodes
 * the text with the platform default charset before hashing, so the same text can give different
 * bytes on different devices.
 */
package com.lorravo.yuki.base.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String DES_TRANSFORMATION = "DES/ECB/NoPadding";
    public static String DESEDE_TRANSFORMATION = "DESede/ECB/NoPadding";
    public static String AES_TRANSFORMATION = "AES/ECB/NoPadding";


    public static String md5Hex(String data) {
        return md5Hex(data.getBytes());
    }

    public static String md5Hex(byte[] data) {
        return HexUtils.toHexString(md5(data));
    }

    public static byte[] md5(byte[] data) {
        return digest(data, "MD5");
    }

    /**
     * Returns null rather than an empty array for null or empty input and when the algorithm is
     * unavailable, and md5Hex then passes that null on to HexUtils.
     */
    private static byte[] digest(byte[] data, String algorithm) {
        byte[] d = null;
        if (data != null && data.length > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(data);
                d = md.digest();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return d;
    }
}
