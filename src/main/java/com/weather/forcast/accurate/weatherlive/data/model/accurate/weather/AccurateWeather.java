/*
 * Bundles current conditions, hourly info and daily info into one object; without SerializedName
 * keys, Gson can match its fields to JSON only by their own names, such as "currently".
 */
package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather;

import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.current.Current;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.daily.DailyInfo;
import com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.hourly.HourlyInfo;

public class AccurateWeather {

    public Current currently;

    public HourlyInfo hourlyInfo;

    public DailyInfo dailyInfo;
}
