/*
 * Callback with no arguments that an icon publisher calls on each notify.
 */
package com.weather.forcast.accurate.weatherlive.observer.icon;

public interface UpdateIcon {
    void updateIcon();
}
