/* Stand-in for the Aliyun IoT SDK's region manager: the short region id of the country chosen through IoTSmart. */
package com.aliyun.iot.aep.sdk.framework.region;

import com.aliyun.iot.aep.sdk.IoTSmart;

public class RegionManager {
    /** The calling code of the chosen country, or null when none is chosen. */
    public static String getStoredShortRegionId() {
        IoTSmart.Country c = IoTSmart.getCountry();
        return c == null ? null : c.code;
    }
}
