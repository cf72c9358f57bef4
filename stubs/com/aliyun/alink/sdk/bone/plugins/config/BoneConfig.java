/* Stand-in for the Aliyun Bone plugin configuration: a key-value store. */
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoneConfig {
    public static final Map<String, String> values = new LinkedHashMap<>();

    public static void set(String key, String value) {
        values.put(key, value);
    }
}
