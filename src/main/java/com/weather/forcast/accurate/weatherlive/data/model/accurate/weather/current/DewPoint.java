/*
 * Wraps the dew point's reading found under the JSON key "Metric".
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class DewPoint {
    @SerializedName("Metric")
    public Metric metric;

}
