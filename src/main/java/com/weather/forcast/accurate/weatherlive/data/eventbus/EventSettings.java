/*
 * Kinds of settings change, vibrate or beep, carried by MessageEventSettings.
 */
package com.weather.forcast.accurate.weatherlive.data.eventbus;

public enum EventSettings {
    EVENT_VIBRATE, EVENT_BEEP
}
