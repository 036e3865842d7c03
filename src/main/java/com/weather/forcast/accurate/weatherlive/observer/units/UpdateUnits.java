/*
 * Callback with no arguments that a unit publisher calls on each notify.
 */
package com.weather.forcast.accurate.weatherlive.observer.units;

public interface UpdateUnits {
    void updateUnit();
}
