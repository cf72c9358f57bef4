/* Stand-in for the Aliyun link SDK's logger: writes to android.util.Log above the set level. */
package com.aliyun.alink.linksdk.tools;

import android.util.Log;

public class ALog {
    private static byte level = Log.DEBUG;

    public static void setLevel(byte l) {
        level = l;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, msg);
    }
}
