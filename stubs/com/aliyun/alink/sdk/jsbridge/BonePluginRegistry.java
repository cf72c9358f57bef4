/* Stand-in for the Aliyun Bone JS bridge registry: keeps the registered plugin classes by name. */
package com.aliyun.alink.sdk.jsbridge;

import java.util.LinkedHashMap;
import java.util.Map;

public class BonePluginRegistry {
    public static final Map<String, Class<?>> plugins = new LinkedHashMap<>();

    public static void register(String name, Class<?> plugin) {
        plugins.put(name, plugin);
    }
}
