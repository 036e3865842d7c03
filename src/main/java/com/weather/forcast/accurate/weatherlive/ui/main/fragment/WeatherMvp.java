/*
 * Declares what a weather page view accepts beyond BaseMvpView: weather together with unit
 * settings, unit settings alone, an icon set change and a rate dialog request.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

public interface WeatherMvp extends BaseMvpView {

  void showDialogRateOnPage();
  void setWeatherForViews(Weather weather,AppUnits unitSetting);

  void setAppUnitForViews(AppUnits unitSetting);

  void changeIconSet();
}
