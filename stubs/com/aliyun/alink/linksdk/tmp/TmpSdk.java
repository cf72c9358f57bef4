/* Stand-in for the Aliyun thing-model SDK entry: panel devices talk to the in-memory IoTCloud, nothing to open. */
package com.aliyun.alink.linksdk.tmp;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.api.TmpInitConfig;

public class TmpSdk {
    public static TmpInitConfig config;

    public static void init(Context context, TmpInitConfig initConfig) {
        config = initConfig;
    }
}
