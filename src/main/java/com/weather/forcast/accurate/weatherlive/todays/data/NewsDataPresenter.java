/*
 * Decides whether the news can be shown from cached weather or needs a fresh download first, then
 * tells the attached view to show news for the newest saved address. initData picks the address
 * and checks the cache. If a reload is needed, getWeatherFromApiCall fetches through the provider
 * and calls the view on either success or error, so news is shown even when the request fails. The
 * address held in the field links the two steps.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class NewsDataPresenter extends BasePresenter<NewsDataMvp> {
    private Context mContext;
    private DatabaseHelper mDataBaseHelper;
    private WeatherDataProvider mWeatherDataProvider;
    private Address mAddress;

    public NewsDataPresenter(Context context) {
        this.mContext = context;
        this.mDataBaseHelper = new DatabaseHelper(mContext);
        mWeatherDataProvider = new WeatherDataProvider(mContext);
    }

    /**
     * Logs a tracking event before each request; the view is null-checked because the result may
     * arrive after it was detached.
     */
    private void getWeatherFromApiCall() {
        TrackingUtils.subscribeEvent(mContext, "REQUEST_WEATHER_ON_TODAY_NEWS");
        mWeatherDataProvider.loadDataWithSource(mAddress, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable error) {
                if (getMvpView() != null) {
                    getMvpView().showNews(mAddress.getId());
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Weather weather) {
                if (getMvpView() != null) {
                    getMvpView().showNews(mAddress.getId());
                }
            }
        });
    }

    public void initData() {
        mAddress = mDataBaseHelper.getNewAddress();
        // With no saved address nothing is shown and no request is made.
        if (mAddress == null) return;
        Weather weather = mDataBaseHelper.getWeatherWithAddressName(mAddress.getFormatted_address());
        if (WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
            getWeatherFromApiCall();
        } else getMvpView().showNews(mAddress.getId());
    }
}
