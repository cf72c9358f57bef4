package com.zenlerex.appuiframe.http.cache;

import com.zenlerex.appuiframe.http.HeweatherApi;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.LifeCache;

/**
 * RxCache providers: each answers from the cache while the entry is fresh and from the given
 * request otherwise.
 */
public interface CacheProviders {

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<HeweatherApi.WeatherResponse> getWeather(Observable<HeweatherApi.WeatherResponse> weather, DynamicKey city);

    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<String> getIP(Observable<String> ip);

    @LifeCache(duration = 1, timeUnit = TimeUnit.HOURS)
    Observable<HeweatherApi.Location> getIPFromBaidu(Observable<HeweatherApi.Location> location);
}
