/*
 * Pairs a type string, set by the constructor, with a name that starts empty.
 */
package com.weather.forcast.accurate.weatherlive.data.model;

public class WeatherDetails {
    public String type = "";
    public String name = "";

    public WeatherDetails(String type) {
        this.type = type;
    }
}
