/*
 * Stand-in for the Aliyun Wi-Fi provisioning: a device of the chosen product joins the Wi-Fi it is given, so the
 * in-memory IoTCloud creates it (online, with a bind token) and it is reported provisioned. Soft-AP provisioning
 * first asks the user to join the device's hotspot. Callbacks run on the main looper; stopAddDevice drops any
 * still pending.
 */
package com.aliyun.alink.business.devicecenter.api.add;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

public class AddDeviceBiz {
    private static final AddDeviceBiz instance = new AddDeviceBiz();
    private DeviceInfo device;
    private IAddDeviceListener listener;
    private int run;

    public static AddDeviceBiz getInstance() {
        return instance;
    }

    public synchronized void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public synchronized void startAddDevice(Context context, final IAddDeviceListener l) {
        final int me = ++run;
        listener = l;
        final DeviceInfo d = device;
        final boolean ok = d != null && d.productKey != null && !d.productKey.isEmpty();
        post(me, new Runnable() {
            public void run() {
                l.onPreCheck(ok, ok ? new DCErrorCode("0", "success")
                        : new DCErrorCode("PRE_CHECK_FAIL", "no product set to provision"));
                if (ok) l.onProvisionPrepare(1);
            }
        });
    }

    /**
     * The Wi-Fi password and timeoutSeconds are ignored in this stub, which reaches no real
     * device; the real SDK must hand the password to the device and stops waiting after the
     * timeout.
     */
    public synchronized void toggleProvision(final String ssid, String password, int timeoutSeconds) {
        final int me = run;
        final IAddDeviceListener l = listener;
        final DeviceInfo want = device;
        if (l == null || want == null) return;
        post(me, new Runnable() {
            public void run() {
                l.onProvisioning();
                if ("ForceAliLinkTypeSoftAP".equals(want.linkType)) {
                    ProvisionStatus s = ProvisionStatus.SAP_NEED_USER_TO_CONNECT_DEVICE_AP;
                    s.extraParams.put("productKey", want.productKey);
                    l.onProvisionStatus(s);
                }
                if (ssid == null || ssid.trim().isEmpty()) {
                    l.onProvisionedResult(false, null, new DCErrorCode("PROVISION_FAIL", "no Wi-Fi to join"));
                    return;
                }
                IoTCloud.Device joined = IoTCloud.get().joinWifi(want.productKey, ssid);
                DeviceInfo result = new DeviceInfo();
                result.productKey = joined.productKey;
                result.deviceName = joined.deviceName;
                result.token = joined.token;
                result.linkType = want.linkType;
                l.onProvisionedResult(true, result, null);
            }
        });
    }

    public synchronized void stopAddDevice() {
        run++;
        listener = null;
    }

    private void post(final int me, final Runnable r) {
        IoTCloud.post(new Runnable() {
            public void run() {
                synchronized (AddDeviceBiz.this) {
                    if (me != run) return;
                }
                r.run();
            }
        });
    }
}
