package com.weather.forcast.accurate.weatherlive.ui.base;

/**
 * Marker for every view a presenter can be attached to.
 */
public interface MvpView {
}
