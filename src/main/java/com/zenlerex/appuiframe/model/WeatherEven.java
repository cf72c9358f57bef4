package com.zenlerex.appuiframe.model;

/**
 * Bus event type for weather; ON_WEATHER_LOAD carries the city id whose weather is loaded.
 */
public enum WeatherEven {
    ON_WEATHER_LOAD
}
