/*
 * Serializable pair of morning and afternoon times held as hour and minute fields, defaulting to
 * 06:00 and 18:00.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import java.io.Serializable;

public class TimeSettings implements Serializable {

    public int hourMorning;
    public int minuteMorning;
    public int hourAfternoon;
    public int minuteAfternoon;


    public TimeSettings() {
        hourMorning = 6;
        minuteMorning = 0;


        hourAfternoon = 18;
        minuteAfternoon = 0;
    }
}
