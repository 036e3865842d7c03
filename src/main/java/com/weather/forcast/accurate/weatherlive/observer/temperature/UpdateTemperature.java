/*
 * Callback with no arguments that a temperature publisher calls on each notify.
 */
package com.weather.forcast.accurate.weatherlive.observer.temperature;

public interface UpdateTemperature {
    void updateTemperature();
}
