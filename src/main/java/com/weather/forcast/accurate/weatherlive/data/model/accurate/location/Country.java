/*
 * Holds a country's ID and localized name, read by Gson from the "ID" and "LocalizedName" keys.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    @SerializedName("ID")
    public String countryId;

    @SerializedName("LocalizedName")
    public String countryName;
}
