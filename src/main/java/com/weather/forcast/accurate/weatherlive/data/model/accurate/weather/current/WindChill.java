/*
 * Wraps the wind chill reading, mapped from the "WindChillTemperature" key's "Metric" object.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class WindChill {
    @SerializedName("Metric")
    public Metric metric;
}
