package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

/**
 * JSON ID fills countryId, and LocalizedName fills countryName.
 */
public class Country {
    @SerializedName("ID")
    public String countryId;

    @SerializedName("LocalizedName")
    public String countryName;
}
