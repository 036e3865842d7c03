/*
 * Callback for showing the news screen for a stored address id.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface NewsDataMvp extends MvpView {
    void showNews(long addressId);
}
