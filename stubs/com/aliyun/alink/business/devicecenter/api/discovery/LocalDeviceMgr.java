/*
 * Stand-in for the Aliyun local device manager: the bind token of a provisioned device, and discovery of the
 * unbound online devices (with their bind tokens), both from the in-memory IoTCloud, on the main looper.
 */
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr instance = new LocalDeviceMgr();
    private int discovery;

    public static LocalDeviceMgr getInstance() {
        return instance;
    }

    /**
     * This stub answers from the in-memory store once and ignores params.timeout and
     * params.interval, which the real manager uses to bound and pace its wait for the token.
     */
    public void getDeviceToken(Context context, GetTokenParams params, final IOnTokenGetListerner listener) {
        IoTCloud.Device d = IoTCloud.get().findDevice(params.productKey, params.deviceName);
        final String token = d == null ? null : d.token;
        IoTCloud.post(new Runnable() {
            public void run() {
                if (token == null) {
                    listener.onFail(new DCErrorCode("GET_TOKEN_FAIL", "no bind token from the device"));
                } else {
                    GetTokenResult r = new GetTokenResult();
                    r.token = token;
                    listener.onSuccess(r);
                }
            }
        });
    }

    public synchronized void startDiscovery(Context context, EnumSet<DiscoveryType> types, Map<String, Object> params,
                                            final IDeviceDiscoveryListener listener) {
        final int me = ++discovery;
        if (!types.contains(DiscoveryType.LOCAL_ONLINE_DEVICE)) return;
        final List<DeviceInfo> found = new ArrayList<>();
        for (IoTCloud.Device d : IoTCloud.get().unboundOnline()) {
            DeviceInfo info = new DeviceInfo();
            info.productKey = d.productKey;
            info.deviceName = d.deviceName;
            info.token = d.token;
            found.add(info);
        }
        if (found.isEmpty()) return;
        IoTCloud.post(new Runnable() {
            public void run() {
                synchronized (LocalDeviceMgr.this) {
                    if (me != discovery) return;
                }
                listener.onDeviceFound(DiscoveryType.LOCAL_ONLINE_DEVICE, found);
            }
        });
    }

    public synchronized void stopDiscovery() {
        discovery++;
    }
}
