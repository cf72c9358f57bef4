/* Stand-in for the Aliyun channel subscription listener (the name is the SDK's). */
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.aliyun.alink.linksdk.channel.core.base.AError;

public interface IMobileSubscrbieListener {
    void onSuccess(String topic);

    void onFailed(String topic, AError error);

    boolean needUISafety();
}
