/* Stand-in for the Aliyun provisioning status reports. */
package com.aliyun.alink.business.devicecenter.api.add;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProvisionStatus {
    public static final ProvisionStatus SAP_NEED_USER_TO_CONNECT_DEVICE_AP = new ProvisionStatus(202);
    public static final ProvisionStatus SAP_NEED_USER_TO_RECOVER_WIFI = new ProvisionStatus(203);

    public final int code;
    public final Map<String, Object> extraParams = new LinkedHashMap<>();

    private ProvisionStatus(int code) {
        this.code = code;
    }
}
