/* Stand-in for the Aliyun provisioning listener. */
package com.aliyun.alink.business.devicecenter.api.add;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;

public interface IAddDeviceListener {
    void onPreCheck(boolean ok, DCErrorCode error);

    void onProvisionPrepare(int type);

    void onProvisioning();

    void onProvisionStatus(ProvisionStatus status);

    void onProvisionedResult(boolean success, DeviceInfo device, DCErrorCode error);
}
