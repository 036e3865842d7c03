/*
 * Contract the lock-screen presenter drives: it pushes weather together with the unit settings to
 * render, and shows or hides a loading indicator around fetches.
 */
package com.weather.forcast.accurate.weatherlive.ui.lockscreen;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface LockScreenMvp extends MvpView {

  void setWeatherForView(Weather weather, AppUnits appUnits);

  void showLoading();

  void hideLoading();
}
