/*
 * Gson maps one hour of the hourly forecast through the annotated keys. Each nested class wraps
 * one JSON object and reads only the key its field names, mostly Value. A missing key leaves 0 for
 * a number and null for an object, so callers must check the nested objects before reading them.
 * The wind reuses the Metric and WindDirection types of the current-conditions model, so hourly
 * and current wind read the same way.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.hourly;

import com.google.gson.annotations.SerializedName;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.Metric;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.WindDirection;

/**
 * One hour of the hourly forecast. Temperatures come in the units of the request (Fahrenheit by
 * default); the time is epoch seconds and the percentages are whole numbers.
 */
public class DataHourPoint {

    /**
     * Epoch seconds: multiply by 1000 for a Java millisecond time, e.g. 1700000000 becomes
     * 1700000000000.
     */
    @SerializedName("EpochDateTime")
    public long timeMilliSecondHourly;

    @SerializedName("WeatherIcon")
    public int weatherIcon;

    @SerializedName("IconPhrase")
    public String iconPhrase;

    @SerializedName("Temperature")
    public TemperatureHourly temperatureHourly;

    @SerializedName("RealFeelTemperature")
    public FeelsLikeTemperature feelsLikeTemperatureHourly;

    @SerializedName("DewPoint")
    public DewPointHourly dewPointHourly;

    @SerializedName("Wind")
    public WindHourly windHourly;

    @SerializedName("RelativeHumidity")
    public int humidity;

    @SerializedName("Visibility")
    public VisibilityHourly visibility;

    @SerializedName("UVIndex")
    public int uvIndex;

    @SerializedName("PrecipitationProbability")
    public int precipitationProbability;

    @SerializedName("RainProbability")
    public int rainProbability;

    @SerializedName("Rain")
    public RainHourly rainHourly;

    @SerializedName("CloudCover")
    public int cloudCover;

    /**
     * Any other key in the Temperature object is skipped, so a unit that comes with the value is
     * not kept here.
     */
    public static class TemperatureHourly {
        @SerializedName("Value")
        public double temperatureHourly;
    }

    public static class FeelsLikeTemperature {
        @SerializedName("Value")
        public double temperature;
    }

    public static class DewPointHourly {
        @SerializedName("Value")
        public double dewPoint;
    }

    public static class VisibilityHourly {
        @SerializedName("Value")
        public double visibility;
    }

    /**
     * The amount of rain in the hour.
     */
    public static class RainHourly {
        /**
         * Gson fills this field from the Value key of the JSON Rain object.
         */
        @SerializedName("Value")
        public double snow;
    }

    public static class WindHourly {
        @SerializedName("Speed")
        public Metric speed;

        @SerializedName("Direction")
        public WindDirection direction;
    }
}
