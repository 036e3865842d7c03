package com.weather.forcast.accurate.weatherlive.ui.customviews;

import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;

/**
 * One day of the daily chart: the day's own extremes, plus the extremes and span shared by every
 * day of the chart, which scale it.
 */
public class ChartDailyItem {

    public DataDay dataDay;
    public int maxMaxTemperature;
    public int minMinTemperature;
    public int progressMax;
    private double maxTemperature;
    private double minTemperature;
    private String timeZone;

    public ChartDailyItem(double maxTemperature, double minTemperature) {
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public void setMaxMaxTemperature(int maxMaxTemperature) {
        this.maxMaxTemperature = maxMaxTemperature;
    }

    public void setMinMinTemperature(int minMinTemperature) {
        this.minMinTemperature = minMinTemperature;
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
