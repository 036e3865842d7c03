/*
 * Gson fills these three private fields by reflection, so no setters are needed; the key stays a
 * String here, unlike the long key on the location itself.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParentCity implements Serializable {
    @SerializedName("Key")
    private String cityKey;

    @SerializedName("LocalizedName")
    private String cityName;

    @SerializedName("EnglishName")
    private String englishName;
}
