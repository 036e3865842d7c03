/*
 * Wraps the apparent temperature's reading found under the JSON key "Metric".
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class ApparentTemperature {
    @SerializedName("Metric")
    public Metric metric;

}
