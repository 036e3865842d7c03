/*
 * Maps one current-conditions JSON object onto fields through Gson, with each measured quantity
 * nested in a small wrapper whose Metric holds the value, unit text and unit type. Humidity, UV
 * index, cloud cover and the icon number are read straight into primitives, so a missing key
 * leaves them at zero.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Current implements Serializable {

    @SerializedName("EpochTime")
    public long time;

    @SerializedName("WeatherText")
    public String status;

    @SerializedName("WeatherIcon")
    public int weatherIcon;

    @SerializedName("HasPrecipitation")
    public boolean hasPrecipitation;

    /**
     * Starts as an empty string so a missing key leaves it empty rather than null, but an explicit
     * JSON null still sets it to null.
     */
    @SerializedName("PrecipitationType")
    public String precipitationType = "";

    @SerializedName("Pressure")
    public Pressure pressure;

    @SerializedName("Temperature")
    public Temperature temperature;

    @SerializedName("DewPoint")
    public DewPoint dewPoint;

    @SerializedName("RelativeHumidity")
    public int humidity;

    @SerializedName("Wind")
    public Wind wind;

    @SerializedName("UVIndex")
    public int uvIndex;

    @SerializedName("Visibility")
    public Visibility visibility;

    @SerializedName("CloudCover")
    public double cloudCover;

    @SerializedName("ApparentTemperature")
    public ApparentTemperature apparentTemperature;

    @SerializedName("WindChillTemperature")
    public WindChill windchill;

    /**
     * A missing "Photos" key leaves this list null, so check it before iterating.
     */
    @SerializedName("Photos")
    public List<Photo> photos;

}
