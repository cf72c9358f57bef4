package com.zenlerex.baselibrary.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AppUtils {

    private static boolean sIsDebug = false;

    /**
     * Reads once whether the running build is debuggable; isDebug answers from then on.
     */
    public static void syncIsDebug(Context context) {
        sIsDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sIsDebug;
    }
}
