package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.daily;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The daily forecast answer; dataDays is null when the response has no DailyForecasts key.
 */
public class DailyInfo {

    @SerializedName("DailyForecasts")
    public List<DataDayPoint> dataDays;
}
