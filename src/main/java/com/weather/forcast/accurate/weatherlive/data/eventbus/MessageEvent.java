/*
 * Message object that carries a single Event value in a public field.
 */
package com.weather.forcast.accurate.weatherlive.data.eventbus;

public class MessageEvent {
    public Event event;

    public MessageEvent(Event event) {
        this.event = event;
    }
}
