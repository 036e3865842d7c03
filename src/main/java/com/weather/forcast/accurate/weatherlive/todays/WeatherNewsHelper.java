/*
 * Keeps the once-a-day rule for the weather news prompt in shared preferences: a user switch, plus
 * the date the prompt was last shown. canShowWeatherNews allows it only when the switch is on, the
 * local hour is 5 or later, and no show has been recorded for today.
 * saveFlagWeatherNewsHasBeenShown records today, so later checks that day return false.
 */
package com.weather.forcast.accurate.weatherlive.todays;

import android.content.Context;

import com.utility.SharedPreference;
import com.utility.UtilsLib;

public class WeatherNewsHelper {
    private static final String FLAG_SHOW_WEATHER_NEWS = "com.weather.forcast.accurate.weatherliveFLAG_SHOW_WEATHER_NEWS";
    private static final String COUNT_TURN_OFF_DESCRIPTION = "com.weather.forcast.accurate.weatherliveCOUNT_TURN_OFF_DESCRIPTION";
    private static final String SHOW_WEATHER_NEWS_ENABLE = "com.weather.forcast.accurate.weatherliveSHOW_WEATHER_NEWS_ENABLE";
    /**
     * The stored and current dates are compared as text in this pattern, so any time on the same
     * date counts as already shown.
     */
    private static final String FORMAT_DATE = "dd/MM/yyyy";

    public static boolean canShowWeatherNews(Context context) {
        boolean isEnableShowWeatherNews = SharedPreference.getBoolean(context, SHOW_WEATHER_NEWS_ENABLE, true);
        if (!isEnableShowWeatherNews) {
            return false;
        }
        int hour = Integer.parseInt(UtilsLib.getDateTime(System.currentTimeMillis(), "HH"));
        if (hour < 5) {
            return false;
        }
        String currentDate = UtilsLib.getDateTime(System.currentTimeMillis(), FORMAT_DATE);
        String oldDate = SharedPreference.getString(context, FLAG_SHOW_WEATHER_NEWS, "");

        return !oldDate.equals(currentDate);
    }

    public static void saveFlagWeatherNewsHasBeenShown(Context context) {
        SharedPreference.setString(context, FLAG_SHOW_WEATHER_NEWS, UtilsLib.getDateTime(System.currentTimeMillis(), FORMAT_DATE));
    }

    public static void saveStateShowWeatherNews(Context context, boolean isEnable) {
        SharedPreference.setBoolean(context, SHOW_WEATHER_NEWS_ENABLE, isEnable);
    }
}
