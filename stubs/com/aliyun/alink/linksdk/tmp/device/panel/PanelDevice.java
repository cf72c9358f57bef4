/*
 * Stand-in for the Aliyun panel device: reads and writes the device's properties, its status and service calls in
 * the in-memory IoTCloud for the signed-in account. Answers are JSON strings {"code":200,"data":...}, or a failure
 * with {"code":...,"msg":...}; changes reach subscribers as pushes. Callbacks run on the main looper.
 */
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PanelDevice {
    private static final List<PanelDevice> subscribed = new ArrayList<>();
    private final String iotId;
    private IPanelEventCallback eventCallback;

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    private interface Call {
        Object run() throws IoTCloud.CloudException, JSONException;
    }

    /**
     * Unlike the Aliyun panel device, which reaches the device over the network and answers later,
     * this stub runs the call at once against the in-memory IoTCloud on the caller's thread and
     * defers only the callback to the main looper.
     */
    private void answer(final IPanelCallback callback, Call call) {
        boolean ok;
        JSONObject out = new JSONObject();
        try {
            try {
                Object data = call.run();
                out.put("code", 200);
                out.put("data", data == null ? new JSONObject() : data);
                ok = true;
            } catch (IoTCloud.CloudException e) {
                out.put("code", e.code);
                out.put("msg", e.getMessage());
                ok = false;
            } catch (JSONException e) {
                out.put("code", IoTCloud.PARAM);
                out.put("msg", e.getMessage());
                ok = false;
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final boolean success = ok;
        final String result = out.toString();
        if (callback != null) IoTCloud.post(new Runnable() {
            public void run() {
                callback.onComplete(success, result);
            }
        });
    }

    /**
     * The context is ignored and no device connection is prepared, unlike the Aliyun panel
     * device's init; the answer is just the bound device's status, so init and getStatus give the
     * same result.
     */
    public void init(Context context, IPanelCallback callback) {
        answer(callback, new Call() {
            public Object run() throws IoTCloud.CloudException {
                return IoTCloud.get().status(iotId);
            }
        });
    }

    public void getStatus(IPanelCallback callback) {
        init(null, callback);
    }

    public void getProperties(IPanelCallback callback) {
        answer(callback, new Call() {
            public Object run() throws IoTCloud.CloudException {
                return IoTCloud.get().properties(iotId);
            }
        });
    }

    /** json: {"iotId":..., "items":{name:value}} */
    public void setProperties(final String json, IPanelCallback callback) {
        answer(callback, new Call() {
            public Object run() throws IoTCloud.CloudException, JSONException {
                IoTCloud.get().setProperties(iotId, new JSONObject(json).getJSONObject("items"));
                return null;
            }
        });
    }

    /** json: {"iotId":..., "identifier":..., "args":{name:value}} */
    public void invokeService(final String json, IPanelCallback callback) {
        answer(callback, new Call() {
            public Object run() throws IoTCloud.CloudException, JSONException {
                JSONObject o = new JSONObject(json);
                JSONObject args = o.optJSONObject("args");
                IoTCloud.get().invokeService(iotId, o.optString("identifier"), args == null ? new JSONObject() : args);
                return null;
            }
        });
    }

    /** The device's property and event pushes go to the callback from now on. */
    public void subAllEvent(IPanelEventCallback eventCallback, IPanelCallback callback) {
        this.eventCallback = eventCallback;
        synchronized (subscribed) {
            if (!subscribed.contains(this)) subscribed.add(this);
        }
        answer(callback, new Call() {
            public Object run() throws IoTCloud.CloudException {
                IoTCloud.get().boundDevice(iotId);
                return null;
            }
        });
    }

    /** A new app process has no subscriptions (IoTSmart.init). */
    public static void unsubscribeAll() {
        synchronized (subscribed) {
            subscribed.clear();
        }
    }

    /** Called by the channel (on the main looper) with a push about a device. */
    public static void notifyEvent(String iotId, String topic, String json) {
        if (!topic.equals("/thing/properties") && !topic.equals("/thing/events")) return;
        List<PanelDevice> all;
        synchronized (subscribed) {
            all = new ArrayList<>(subscribed);
        }
        for (PanelDevice d : all) if (d.iotId.equals(iotId)) d.eventCallback.onNotify(iotId, topic, json);
    }
}
