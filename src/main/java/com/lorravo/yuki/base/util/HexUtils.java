package com.lorravo.yuki.base.util;

public class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Null in, null out, as Md5Utils hands on a null digest.
     */
    public static String toHexString(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // High nibble first, in uppercase. Masking keeps a negative byte's sign bits out of
            // the index, so -1 gives "FF" and 10 gives "0A".
            sb.append(DIGITS[(b >> 4) & 0x0f]).append(DIGITS[b & 0x0f]);
        }
        return sb.toString();
    }
}
