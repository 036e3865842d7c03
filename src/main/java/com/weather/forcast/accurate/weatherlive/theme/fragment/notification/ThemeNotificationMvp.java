/*
 * View callback the notification presenter uses to mark the selected theme row.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.notification;

import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

public interface ThemeNotificationMvp extends BaseMvpView {
    void setPositionChecked(int position);
}
