/*
 * Single shared holder for the two Retrofit services and the RxCache providers, created lazily on
 * the first getInstance call. init must run before any getter or fetch, because every field stays
 * null until then. Each fetch builds the network Observable and passes it to the matching cache
 * provider method.
 */
package com.zenlerex.appuiframe.http;

import com.zenlerex.appuiframe.http.cache.CacheProviders;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;

/**
 * API管理类
 *
 */

public class ApiManager {
    HeweatherApi heweatherApi;
    BmobUserApi bmobUserApi;

    private CacheProviders cacheProviders;

    public void init(File cacheDir) {
        heweatherApi = HeweatherApi.Builder.createRetrofit().create(HeweatherApi.class);
        bmobUserApi = BmobUserApi.Builder.createRetrofit().create(BmobUserApi.class);

        cacheProviders = new RxCache.Builder().persistence(cacheDir, new GsonSpeaker()).using
                (CacheProviders.class);
    }

    public HeweatherApi getHeweatherApi() {
        return heweatherApi;
    }

    public BmobUserApi getBmobUserApi() {
        return bmobUserApi;
    }

    public CacheProviders getCacheProviders() {
        return cacheProviders;
    }

    private static class LazyHolder {
        private static final ApiManager INSTANCE = new ApiManager();
    }

    public static ApiManager getInstance() {
        return ApiManager.LazyHolder.INSTANCE;
    }

    public Observable<HeweatherApi.WeatherResponse> getWeather(String city, String key) {
        // DynamicKey keys the cached weather by city, so each city gets its own entry.
        return cacheProviders.getWeather(heweatherApi.getWeather(city, key), new DynamicKey
                (city));
    }

    public Observable<String> getIP() {
        return cacheProviders.getIP(heweatherApi.getIP());
    }


    /**
     * Goes through heweatherApi even though its endpoint carries its own absolute URL, which
     * replaces the weather host.
     */
    public Observable<HeweatherApi.Location> getIPFromBaidu(String ak) {
        return cacheProviders.getIPFromBaidu(heweatherApi.getIPFromBaidu(ak));
    }
}
