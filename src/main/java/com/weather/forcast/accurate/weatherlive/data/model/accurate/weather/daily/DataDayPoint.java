/*
 * Gson fills each field from the JSON key in its @SerializedName, not from the Java name. The
 * nested static classes mirror the nested JSON objects of one forecast day. Gson leaves an absent
 * key at the field's default, so numbers read 0 and objects read null, and every nested object
 * needs a null check before use. Nothing here is computed: the fields hold the parsed values as
 * they arrive.
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.daily;

import com.google.gson.annotations.SerializedName;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.Metric;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.WindDirection;

import java.util.List;

/**
 * One day of the daily forecast. Temperatures come in the units of the request (Fahrenheit by
 * default); the times are epoch seconds.
 */
public class DataDayPoint {

    /**
     * Gson matches on the annotated key, so the field can be renamed as long as the annotation
     * stays. The value is seconds, so a Java Date or Calendar needs it multiplied by 1000.
     */
    @SerializedName("EpochDate")
    public long timeMilliSecondDate;

    @SerializedName("Sun")
    public Sun sun;

    @SerializedName("Moon")
    public Moon moon;

    @SerializedName("Temperature")
    public Temperature temperature;

    /**
     * In the answer's order: air quality first, the UV index sixth.
     */
    @SerializedName("AirAndPollen")
    public List<AirAndPollen> airAndPollens;

    @SerializedName("Day")
    public DayDetails dayDetails;

    /**
     * Both times are epoch seconds, like the day's date: 1700000000 becomes 1700000000000 ms.
     */
    public static class Sun {
        @SerializedName("EpochRise")
        public long currentTimeSunrise;

        @SerializedName("EpochSet")
        public long currentTimeSunset;
    }

    public static class Moon {
        @SerializedName("Age")
        public int age;
    }

    /**
     * Reuses Metric from the current-conditions model, so daily minimum and maximum share one
     * shape with current readings.
     */
    public static class Temperature {
        @SerializedName("Minimum")
        public Metric temperatureMin;

        @SerializedName("Maximum")
        public Metric temperatureMax;
    }

    /**
     * Only Value is mapped, so nothing in an entry says which reading it is; callers tell them
     * apart by position in the list alone.
     */
    public static class AirAndPollen {
        @SerializedName("Value")
        public int valueIndex;
    }

    /**
     * Only the JSON Day object is mapped; Gson drops any other part of the day's answer.
     */
    public static class DayDetails {
        @SerializedName("Icon")
        public int icon;

        @SerializedName("IconPhrase")
        public String statusWeather;

        @SerializedName("PrecipitationProbability")
        public int precipitationProbability;

        @SerializedName("Rain")
        public Metric rain;

        @SerializedName("CloudCover")
        public int cloudCover;

        @SerializedName("Wind")
        public Wind wind;
    }

    public static class Wind {
        @SerializedName("Speed")
        public Metric speed;

        @SerializedName("Direction")
        public WindDirection direction;
    }
}
