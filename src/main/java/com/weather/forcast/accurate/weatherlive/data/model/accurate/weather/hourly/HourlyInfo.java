package com.weather.forcast.accurate.weatherlive.data.model.accurate.weather.hourly;

import java.util.List;

/**
 * The hourly forecast answer, which is a plain JSON array of hours.
 */
public class HourlyInfo {

    public List<DataHourPoint> dataHours;
}
