package com.zenlerex.appuiframe.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the HTTP clients at a server on this machine: when the system property
 * aliiot.http.host holds a base URL such as http://127.0.0.1:8765, each request keeps its path and
 * query and goes to that scheme, host and port instead of the host the API names.
 */
public class LocalHostInterceptor implements Interceptor {
    public static final String PROPERTY = "aliiot.http.host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = System.getProperty(PROPERTY);
        if (host != null && !host.isEmpty()) {
            HttpUrl base = HttpUrl.get(host);
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
        }
        return chain.proceed(request);
    }
}
