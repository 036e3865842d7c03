/*
 * Message object pairing an Event with an address name, both held in public fields.
 */
package com.weather.forcast.accurate.weatherlive.data.eventbus;

public class MessageWallpaper {
    public Event event;
    public String addressName;

    public MessageWallpaper(Event event, String addressName) {
        this.event = event;
        this.addressName = addressName;
    }
}
