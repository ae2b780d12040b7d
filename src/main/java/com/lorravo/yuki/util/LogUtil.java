/*
 * Writes messages to the Android log under one fixed tag; a null message is logged as the text
 * "null".
 */
package com.lorravo.yuki.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "yuki";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
