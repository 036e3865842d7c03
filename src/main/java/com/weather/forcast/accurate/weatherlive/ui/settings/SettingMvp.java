/*
 * Interface the settings presenter uses to push stored state to its screen: the measurement units
 * in one call, then every switch state plus the notification times in another.
 */
package com.weather.forcast.accurate.weatherlive.ui.settings;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.notification.helper.TimeSettings;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

public interface SettingMvp extends BaseMvpView {

    void setUnitForViews(AppUnits units);

    void setUpViews(boolean lockScreen, boolean weatherNews, boolean ongoingNotification,
                    boolean dailynotification, boolean temperaturenotification, boolean rainandsnownotification, TimeSettings timesettings, boolean livewallpaper);

}
