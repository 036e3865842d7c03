/*
 * Callback with no arguments that a wind-speed publisher calls on each notify.
 */
package com.weather.forcast.accurate.weatherlive.observer.windspeed;

public interface UpdateWindSpeed {
    void updateWindSpeed();
}
