/* Stand-in for the Aliyun IoT SDK's logger: writes to android.util.Log above the set level. */
package com.aliyun.iot.aep.sdk.log;

import android.util.Log;

public class ALog {
    private static byte level = Log.DEBUG;

    public static void setLevel(byte l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, msg);
    }
}
