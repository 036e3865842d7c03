/*
 * Holds one numeric reading with its unit text and a numeric unit type, shared by the
 * current-condition wrapper classes.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class Metric {
    @SerializedName("Value")
    public double value;
    @SerializedName("Unit")
    public String unit;
    @SerializedName("UnitType")
    public int type;
}
