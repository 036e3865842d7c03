/*
 * Holds the wind bearing as whole degrees plus the localized direction text from the "Localized"
 * key.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class WindDirection {
    @SerializedName("Degrees")
    public int degrees;

    @SerializedName("Localized")
    public String direction;
}
