/*
 * Single-method callback: whoever holds an implementation calls onWatchVideo.
 */
package com.weather.forcast.accurate.weatherlive.utils;

public interface DialogListener {
    void onWatchVideo();
}
