package com.weather.forcast.accurate.weatherlive.ui.lockscreen.view;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.view.HourlyView;

/**
 * The hourly strip of the home screen in its lock-screen form, without the more-details button.
 */
public class HourlyLockView extends HourlyView {

    public HourlyLockView(Context context, Weather weather, AppUnits appUnits) {
        super(context, weather, appUnits, true);
    }
}
