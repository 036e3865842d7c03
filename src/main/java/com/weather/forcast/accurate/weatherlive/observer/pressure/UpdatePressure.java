/*
 * Callback with no arguments that a pressure publisher calls on each notify.
 */
package com.weather.forcast.accurate.weatherlive.observer.pressure;

public interface UpdatePressure {
    void updatePressure();
}
