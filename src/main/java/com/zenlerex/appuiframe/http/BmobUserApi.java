/*
 * Retrofit interface for account calls against HOST (login, SMS code request, sign-up and password
 * reset by SMS code), plus a Builder that creates its client. Every request passes through the
 * builder's interceptors in the order they were added, which attach the Authorization token and
 * the application headers. String replies are kept raw by the scalars converter, and all other
 * reply types are parsed with Gson.
 */
package com.zenlerex.appuiframe.http;

import com.zenlerex.appuiframe.model.User;
import com.zenlerex.baselibrary.utils.AppUtils;
import com.zenlerex.baselibrary.utils.LogUtil;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BmobUserApi {
    String HOST = "https://api.bmob.cn";

    @GET("1/singin")
    Observable<User> login(@Query("mobile") String mobile, @Query("verifiyCode") String
            verifiyCode);

    /**
     * Sends a verify code to the phone (mobilePhoneNumber) or the mailbox (email) given.
     */
    @POST("1/requestSmsCode")
    Observable<String> requestSmsCode(@Body Map<String, String> account);

    /**
     * Creates the account from username, password and smsCode; answers with its session token.
     */
    @POST("1/users")
    Observable<User> signUp(@Body Map<String, String> user);

    /**
     * Sets a new password for username, authorised by the SMS code.
     */
    @PUT("1/resetPasswordBySmsCode/{smsCode}")
    Observable<String> resetPwd(@Path("smsCode") String smsCode, @Body Map<String, String> user);

    class Builder {

        public static Retrofit createRetrofit() {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message ->
                    LogUtil.d(message));
            // Full request and response bodies are logged only in debug builds; otherwise logging
            // is off.
            loggingInterceptor.setLevel(AppUtils.isDebug() ? HttpLoggingInterceptor.Level
                    .BODY : HttpLoggingInterceptor.Level.NONE);


            httpClientBuilder.addInterceptor(new LocalHostInterceptor());
            // Interceptors run in the order they are added, so the logger sees each request before
            // the token and the application headers below are attached, and those headers never
            // appear in the log.
            httpClientBuilder.addInterceptor(loggingInterceptor);
            httpClientBuilder.addInterceptor(new AccessTokenInterceptor());
            // header() replaces any value already set under these names, while the method and body
            // are passed through unchanged.
            httpClientBuilder.addInterceptor(chain -> {
                Request request = chain.request();
                return chain.proceed(request.newBuilder()
                        .header("X-Bmob-Application-Id", "YOUR_BMOB_APPLICATION_ID") //填写在控制台-》设置中
                        .header("X-Bmob-REST-API-Key", "YOUR_BMOB_REST_API_KEY") //根据需要填写
                        .method(request.method(), request.body())
                        .build());
            });

            // Scalars is registered before Gson, so String return types such as requestSmsCode and
            // resetPwd get the raw body and all other types fall through to Gson.
            return new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(BmobUserApi.HOST)
                    .addConverterFactory(ScalarsConverterFactory.create()) //支持类型String
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClientBuilder.build()).build();
        }

    }
}
