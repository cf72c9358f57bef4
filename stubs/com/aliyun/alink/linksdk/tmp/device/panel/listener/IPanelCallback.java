/* Stand-in for the Aliyun panel device callback. */
package com.aliyun.alink.linksdk.tmp.device.panel.listener;

public interface IPanelCallback {
    void onComplete(boolean success, Object result);
}
