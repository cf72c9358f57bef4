package com.zenlerex.appuiframe.views.viewmodel;

import android.content.Context;

import com.zenlerex.appuiframe.frame.base.BaseViewModel;
import com.zenlerex.appuiframe.http.ApiManager;
import com.zenlerex.appuiframe.http.HeweatherApi;
import com.zenlerex.baselibrary.rxjava.RxUtils;

import io.reactivex.Observable;

public class WeatherViewModel extends BaseViewModel {
    Context context;

    public WeatherViewModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Finds the city for ip with getIPFromBaidu, then fetches its weather with key. A missing
     * content, address_detail or city falls back to a fixed city name. Results arrive on the main
     * thread.
     */
    public Observable<HeweatherApi.WeatherResponse> getWeather(String ip, String key) {
        return ApiManager.getInstance().getIPFromBaidu(ip).map(ipBean -> {
            if (ipBean.content != null && ipBean.content.address_detail != null && ipBean.content.address_detail.city != null) {
                return ipBean.content.address_detail.city;
            } else {
                return "佛山";
            }
        }).flatMap(city -> {
            return ApiManager.getInstance().getWeather(city, key);
        }).compose(RxUtils.applyIOToMainThreadSchedulers());
    }

}
