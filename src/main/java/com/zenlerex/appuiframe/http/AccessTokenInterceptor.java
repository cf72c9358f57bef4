/*
 * Adds an Authorization header of the form "Token <token>" to every request that passes through
 * it, using the token from UserModule.
 */
package com.zenlerex.appuiframe.http;

import com.zenlerex.appuiframe.module.UserModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AccessTokenInterceptor implements Interceptor {

    /**
     * 添加header头
     *
     * @param chain
     * @return
     * @throws IOException
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String token = UserModule.getToken();

        // A null or empty token still produces the header, as the bare prefix followed by a space.
        if (token == null || token.length() == 0) {
            token = "";
        }

        Request newRequest = originalRequest.newBuilder()
                .addHeader("Authorization", "Token " + token)
                .build();

        return chain.proceed(newRequest);
    }
}
