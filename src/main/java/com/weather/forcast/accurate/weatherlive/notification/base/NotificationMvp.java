/*
 * Callbacks a notification presenter uses to give its view the weather, units and
 * ongoing-notification type, and then to tell the view to stop itself.
 */
package com.weather.forcast.accurate.weatherlive.notification.base;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface NotificationMvp extends MvpView {
    void setWeatherForNotification(Weather mNotiWeatherInfo, AppUnits mNotiAppUnit, int typeOngoingNotification);

    void onStopSelf();
}
