/* Stand-in for the Aliyun local CoAP stack: only its log level, which nothing here reads further. */
package com.aliyun.alink.linksdk.alcs.coap;

public class AlcsCoAP {
    public static int logLevel;

    public static void setLogLevelEx(int level) {
        logLevel = level;
    }
}
