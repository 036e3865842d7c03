/*
 * Message object wrapping one EventSettings value, set by the constructor and kept private.
 */
package com.weather.forcast.accurate.weatherlive.data.eventbus;

public class MessageEventSettings {
    private EventSettings eventSettings;

    public MessageEventSettings(EventSettings eventSettings) {
        this.eventSettings = eventSettings;
    }
}
