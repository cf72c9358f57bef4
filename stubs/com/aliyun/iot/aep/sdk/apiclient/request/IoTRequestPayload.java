/* Stand-in for the Aliyun IoT API request body: id, version, request (auth) and params. */
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.Map;

public class IoTRequestPayload {
    private final String id, version;
    private final Map<String, Object> request, params;

    public IoTRequestPayload(String id, String version, Map<String, Object> request, Map<String, Object> params) {
        this.id = id;
        this.version = version;
        this.request = request;
        this.params = params;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getRequest() {
        return request;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
