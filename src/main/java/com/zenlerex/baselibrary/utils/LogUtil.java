package com.zenlerex.baselibrary.utils;

import android.util.Log;

/**
 * Log with one tag. Output is on only in debug builds, once init has run after AppUtils.syncIsDebug.
 */
public class LogUtil {

    private static final String TAG = "AliIot";
    private static boolean sEnabled = false;

    public static void init() {
        sEnabled = AppUtils.isDebug();
    }

    public static void d(String msg, Object... args) {
        if (sEnabled) Log.d(TAG, format(msg, args));
    }

    public static void i(String msg) {
        if (sEnabled) Log.i(TAG, String.valueOf(msg));
    }

    /**
     * Takes a message or a Throwable.
     */
    public static void e(Object msg) {
        if (!sEnabled) return;
        if (msg instanceof Throwable) {
            Log.e(TAG, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg, Throwable t) {
        if (sEnabled) Log.e(TAG, String.valueOf(msg), t);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(msg) : String.format(msg, args);
    }
}
