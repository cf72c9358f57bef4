/* Stand-in for the Aliyun IoT API request as sent: the request and its payload. */
package com.aliyun.iot.aep.sdk.apiclient.request;

public class IoTRequestWrapper {
    private final IoTRequest request;
    private final IoTRequestPayload payload;

    public IoTRequestWrapper(IoTRequest request, IoTRequestPayload payload) {
        this.request = request;
        this.payload = payload;
    }

    public IoTRequest getRequest() {
        return request;
    }

    public IoTRequestPayload getPayload() {
        return payload;
    }
}
