/*
 * Maps a location JSON object onto fields through Gson's SerializedName keys, so "Key" fills
 * locationKey and the nested objects fill GeoPosition, TimeZone, Country and ParentCity. Every
 * class in this tree is Serializable, so a whole location can travel as one object.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.location;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccurateLocation implements Serializable {

    @SerializedName("Version")
    public float version;

    /**
     * Gson reads "Key" into a long, so the value must be a number or numeric text; anything else
     * makes parsing fail.
     */
    @SerializedName("Key")
    public long locationKey;

    @SerializedName("Type")
    public String type;

    @SerializedName("Rank")
    public float rank;

    @SerializedName("LocalizedName")
    public String localizedName;

    @SerializedName("EnglishName")
    public String englishName;

    @SerializedName("GeoPosition")
    public GeoPosition geoPosition;

    @SerializedName("TimeZone")
    public TimeZone timeZone;

    @SerializedName("Country")
    public Country country;

    @SerializedName("ParentCity")
    public ParentCity parentCity;

}
