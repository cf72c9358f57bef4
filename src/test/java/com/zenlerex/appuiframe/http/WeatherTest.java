package com.zenlerex.appuiframe.http;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import cn.bmob.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherTest {

    @Test
    public void weatherIsCachedPerCity() throws Exception {
        ReplacementServer server = ReplacementServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        ApiManager api = ApiManager.getInstance();
        api.init(new File(app.getCacheDir(), "weather-test"));
        HeweatherApi.WeatherResponse guangzhou = api.getWeather("广州", "key").blockingFirst();
        HeweatherApi.WeatherResponse beijing = api.getWeather("北京", "key").blockingFirst();
        assertTrue(guangzhou.getCityCondText().startsWith("广州 "));
        assertTrue(beijing.getCityCondText().startsWith("北京 "));
        assertTrue(guangzhou.getTmpMinMaxText().endsWith("℃"));
        // Once cached, a city's weather comes back without the server.
        server.stop();
        assertEquals(guangzhou.getTemText(), api.getWeather("广州", "key").blockingFirst().getTemText());
        assertNotEquals(guangzhou.getCityCondText(), api.getWeather("北京", "key").blockingFirst().getCityCondText());
    }
}
