/* Stand-in for the Aliyun long-connection channel state. */
package com.aliyun.alink.linksdk.channel.mobile.api;

public enum MobileConnectState {
    DISCONNECTED, CONNECTED, CONNECTFAIL
}
