/*
 * Holds landscape and portrait link strings for the current conditions, as read from JSON.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

public class Photo {
    @SerializedName("LandscapeLink")
    public String photoLandscape;

    @SerializedName("PortraitLink")
    public String photoPortrait;
}
