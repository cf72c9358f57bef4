/*
 * Stand-in for the Aliyun long-connection channel: connects at once (it lives in memory beside IoTCloud), binds the
 * account whose IoT token it is given, and hands the cloud's pushes for that account's devices to the downstream
 * listeners and to the panel devices that subscribed to the device's events. Callbacks run on the main looper.
 */
package com.aliyun.alink.linksdk.channel.mobile.api;

import android.content.Context;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MobileChannel {
    private static final MobileChannel instance = new MobileChannel();
    private MobileConnectState state = MobileConnectState.DISCONNECTED;
    private final List<IMobileConnectListener> connectListeners = new ArrayList<>();
    private final List<IMobileDownstreamListener> downstreamListeners = new ArrayList<>();
    public final Set<String> topics = new LinkedHashSet<>();
    private String boundIdentityId;

    public static MobileChannel getInstance() {
        return instance;
    }

    /** Back to a fresh channel, as in a new app process (IoTSmart.init). */
    public synchronized void reset() {
        state = MobileConnectState.DISCONNECTED;
        connectListeners.clear();
        downstreamListeners.clear();
        topics.clear();
        boundIdentityId = null;
    }

    public synchronized MobileConnectState getMobileConnectState() {
        return state;
    }

    public synchronized String getBoundIdentityId() {
        return boundIdentityId;
    }

    /**
     * Only the app key in config is checked here and the rest of config and the context are
     * ignored, so CONNECTFAIL in this stub means a missing app key, never a network failure as in
     * the real channel.
     */
    public void startConnect(Context context, MobileConnectConfig config, IMobileConnectListener listener) {
        connect(config != null && config.appkey != null && !config.appkey.isEmpty(), listener);
    }

    /** Opens the channel for the app key (IoTSmart.init does this). */
    public void connect(boolean withAppKey, final IMobileConnectListener listener) {
        final List<IMobileConnectListener> all;
        final MobileConnectState now;
        synchronized (this) {
            state = now = withAppKey ? MobileConnectState.CONNECTED : MobileConnectState.CONNECTFAIL;
            all = new ArrayList<>(connectListeners);
            if (listener != null) all.add(listener);
        }
        IoTCloud.post(new Runnable() {
            public void run() {
                for (IMobileConnectListener l : all) l.onConnectStateChange(now);
            }
        });
    }

    public synchronized void registerConnectListener(boolean register, IMobileConnectListener listener) {
        if (register && !connectListeners.contains(listener)) connectListeners.add(listener);
        if (!register) connectListeners.remove(listener);
    }

    public synchronized void unRegisterConnectListener(IMobileConnectListener listener) {
        connectListeners.remove(listener);
    }

    public synchronized void registerDownstreamListener(boolean register, IMobileDownstreamListener listener) {
        if (register && !downstreamListeners.contains(listener)) downstreamListeners.add(listener);
        if (!register) downstreamListeners.remove(listener);
    }

    public void subscrbie(final String topic, final IMobileSubscrbieListener listener) {
        final boolean ok;
        synchronized (this) {
            ok = state == MobileConnectState.CONNECTED;
            if (ok) topics.add(topic);
        }
        IoTCloud.post(new Runnable() {
            public void run() {
                if (ok) listener.onSuccess(topic);
                else listener.onFailed(topic, new AError(4201, "channel not connected"));
            }
        });
    }

    public void bindAccount(String iotToken, final IMobileRequestListener listener) {
        final String identity = IoTCloud.get().identityOfToken(iotToken);
        final boolean connected;
        synchronized (this) {
            connected = state == MobileConnectState.CONNECTED;
            if (connected && identity != null) boundIdentityId = identity;
        }
        IoTCloud.post(new Runnable() {
            public void run() {
                if (!connected) listener.onFailure(new AError(4201, "channel not connected"));
                else if (identity == null) listener.onFailure(new AError(4001, "iotToken invalid"));
                else listener.onSuccess("{\"identityId\":\"" + identity + "\"}");
            }
        });
    }

    public void unBindAccount(final IMobileRequestListener listener) {
        synchronized (this) {
            boundIdentityId = null;
        }
        if (listener != null) IoTCloud.post(new Runnable() {
            public void run() {
                listener.onSuccess("{}");
            }
        });
    }

    /** A push from the cloud about a device, for the given bound identities. */
    public void deliver(List<String> identities, final String iotId, final String topic, final String json) {
        final List<IMobileDownstreamListener> to;
        synchronized (this) {
            if (state != MobileConnectState.CONNECTED || !identities.contains(boundIdentityId)) return;
            to = new ArrayList<>(downstreamListeners);
        }
        IoTCloud.post(new Runnable() {
            public void run() {
                for (IMobileDownstreamListener l : to) if (l.shouldHandle(topic)) l.onCommand(topic, json);
                PanelDevice.notifyEvent(iotId, topic, json);
            }
        });
    }
}
