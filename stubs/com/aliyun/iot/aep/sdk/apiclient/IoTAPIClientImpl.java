/*
 * Stand-in for the Aliyun IoT API gateway client: each request is answered by the in-memory IoTCloud for the
 * signed-in account, and the callback is delivered on the main looper.
 */
package com.aliyun.iot.aep.sdk.apiclient;

import android.content.Context;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Env;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTAuthProvider;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestPayload;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestWrapper;
import com.aliyun.iot.aep.sdk.apiclient.tracker.Tracker;
import com.aliyun.iot.aep.sdk.cloud.IoTCloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IoTAPIClientImpl implements IoTAPIClient {

    public static class InitializeConfig {
        public String host;
        public Env apiEnv;
        public String appKey;
    }

    private static final IoTAPIClientImpl instance = new IoTAPIClientImpl();
    private InitializeConfig config = new InitializeConfig();
    private final Map<String, IoTAuthProvider> providers = new LinkedHashMap<>();
    private Tracker tracker;

    public static IoTAPIClientImpl getInstance() {
        return instance;
    }

    public void init(Context context, InitializeConfig config) {
        this.config = config;
    }

    public String getHost() {
        return config.host;
    }

    public void setLanguage(String language) {
        IoTCloud.setLanguage(language);
    }

    public void registerTracker(Tracker tracker) {
        this.tracker = tracker;
    }

    public boolean hasIoTAUthProvider(String authType) {
        return providers.containsKey(authType);
    }

    public void registerIoTAuthProvider(String authType, IoTAuthProvider provider) {
        providers.put(authType, provider);
    }

    /**
     * The Aliyun client sends the request over HTTPS to the API gateway and reports network errors
     * through onFailure; this stub answers in-process from IoTCloud, so onFailure and the
     * tracker's failure hooks are never called, and a refused request arrives as an onResponse
     * carrying the error code.
     */
    @Override
    public void send(final IoTRequest request, final IoTCallback callback) {
        final Tracker t = tracker;
        if (t != null) t.onSend(request);
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("apiVer", request.getAPIVersion());
        auth.put("appKey", config.appKey);
        final IoTRequestWrapper wrapper = new IoTRequestWrapper(request,
                new IoTRequestPayload(UUID.randomUUID().toString(), "1.0", auth, request.getParams()));
        if (t != null) t.onRealSend(wrapper);
        IoTResponse response;
        try {
            Object data = IoTCloud.get().handle(request.getPath(), request.getParams());
            response = new IoTResponse(wrapper.getPayload().getId(), 200, "success", data);
        } catch (IoTCloud.CloudException e) {
            response = new IoTResponse(wrapper.getPayload().getId(), e.code, e.getMessage(), null);
        }
        final IoTResponse r = response;
        IoTCloud.post(new Runnable() {
            public void run() {
                if (t != null) t.onRawResponse(wrapper, r);
                if (t != null) t.onResponse(request, r);
                callback.onResponse(request, r);
            }
        });
    }
}
