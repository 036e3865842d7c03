/*
 * Declares the single callback through which a news view receives a location's weather and the
 * user's units, beyond the base MvpView contract.
 */
package com.weather.forcast.accurate.weatherlive.todays.view;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface NewsMvp extends MvpView {

    void setWeatherForNews(Weather weather, AppUnits appUnits);
}
