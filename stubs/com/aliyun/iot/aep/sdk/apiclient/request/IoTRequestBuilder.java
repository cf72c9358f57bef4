/* Stand-in for the Aliyun IoT API request builder; build() copies the params, so the caller may reuse its map. */
package com.aliyun.iot.aep.sdk.apiclient.request;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public class IoTRequestBuilder {
    private String apiVersion, path, authType;
    private Map<String, ?> params;

    public IoTRequestBuilder setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public IoTRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public IoTRequestBuilder setParams(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    public IoTRequestBuilder setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public IoTRequest build() {
        final String version = apiVersion, p = path, auth = authType;
        final Map<String, Object> copy = params == null ? null : new LinkedHashMap<String, Object>(params);
        final String host = IoTAPIClientImpl.getInstance().getHost();
        return new IoTRequest() {
            public String getScheme() {
                return "https";
            }

            public String getHost() {
                return host;
            }

            public String getPath() {
                return p;
            }

            public String getAPIVersion() {
                return version;
            }

            public String getAuthType() {
                return auth;
            }

            public Map<String, Object> getParams() {
                return copy;
            }
        };
    }
}
