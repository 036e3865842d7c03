/*
 * Holds the position as doubles from the "Latitude" and "Longitude" keys; a missing key leaves
 * that value at 0.0.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GeoPosition implements Serializable {

    @SerializedName("Latitude")
    public double latitude;

    @SerializedName("Longitude")
    public double longitude;

}
