/* Stand-in for the Aliyun IoT SDK's application base class (no vendor code): a plain Application. */
package com.aliyun.iot.aep.sdk.framework;

import android.app.Application;

public class AApplication extends Application {
}
