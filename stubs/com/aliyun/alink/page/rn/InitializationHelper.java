/* Stand-in for the Aliyun React Native page initialiser: records the settings (there are no RN pages here). */
package com.aliyun.alink.page.rn;

import android.content.Context;

public class InitializationHelper {
    public static String env, serverEnv, language;

    public static void initialize(Context context, String env, String serverEnv, String language) {
        InitializationHelper.env = env;
        InitializationHelper.serverEnv = serverEnv;
        InitializationHelper.language = language;
    }
}
