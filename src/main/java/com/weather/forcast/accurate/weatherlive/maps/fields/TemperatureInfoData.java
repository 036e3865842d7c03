/*
 * Carries a marker payload: an icon drawable name plus the temperature text shown in the window.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

public class TemperatureInfoData {
    public String icon;
    public String temperature;

    public TemperatureInfoData(String icon, String temperature) {
        this.icon = icon;
        this.temperature = temperature;
    }
}
