/* Stand-in for the Aliyun thing-model SDK settings. */
package com.aliyun.alink.linksdk.tmp.api;

public class TmpInitConfig {
    public final int type;

    public TmpInitConfig(int type) {
        this.type = type;
    }
}
