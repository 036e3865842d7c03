/*
 * Splits wind into a direction, holding degrees and a localized label, and a speed holding a
 * Metric reading.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class Wind {
    @SerializedName("Direction")
    public WindDirection windDirection;
    @SerializedName("Speed")
    public WindSpeed windSpeed;
}
