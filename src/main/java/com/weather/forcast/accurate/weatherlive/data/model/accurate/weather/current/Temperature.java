/*
 * Wraps the temperature reading found under the JSON key "Metric".
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class Temperature {
    @SerializedName("Metric")
    public Metric metric;

}
