package com.zenlerex.baselibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeConvert {

    /**
     * Milliseconds since the epoch, as text, to local "yyyy-MM-dd HH:mm:ss".
     */
    public static String stampToDate(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}
