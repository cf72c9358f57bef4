/* Stand-in for the Aliyun channel downstream (push) listener. */
package com.aliyun.alink.linksdk.channel.mobile.api;

public interface IMobileDownstreamListener {
    void onCommand(String topic, String data);

    boolean shouldHandle(String topic);
}
