package com.zenlerex.appuiframe.utils;

import android.text.TextUtils;

public class StringUtil {

    /**
     * Simple class name of the object, used as a log tag.
     */
    public static String getClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * True for a non-empty string of digits only, e.g. "2131230823"; false for null, "" or "-1".
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && TextUtils.isDigitsOnly(str);
    }
}
