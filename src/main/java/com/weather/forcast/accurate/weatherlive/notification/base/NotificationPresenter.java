/*
 * Loads weather for the first saved address and passes it to the attached view for a notification.
 * The constructor reads the unit setting once from the database. initData then reads the
 * ongoing-notification type and the address list. getWeatherByAddressId fetches the weather
 * through WeatherDataProvider. Success and failure both end in setWeatherForNotification followed
 * by onStopSelf. On failure the presenter uses the weather stored under the address name instead.
 */
package com.weather.forcast.accurate.weatherlive.notification.base;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter extends BasePresenter<NotificationMvp> {
    private DatabaseHelper mDataHelper;
    private AppUnits mAppUnits;
    private WeatherDataProvider mWeatherDataProvider;
    private String mFormatterAddress = "";

    private Context mContext;

    private List<Address> listAddressLocation = new ArrayList<>();

    /**
     * Set in initData and passed unchanged to every view callback; it stays 0 until initData runs.
     */
    int typeOngoingNotification = 0;

    public NotificationPresenter(Context mContext) {
        super();
        this.mContext = mContext;

        this.mDataHelper = new DatabaseHelper(mContext);
        // Units are read only here, so this instance does not see later changes to the setting.
        this.mAppUnits = mDataHelper.getUnitSetting();
        this.mWeatherDataProvider = new WeatherDataProvider(mContext);
    }

    public void initData() {
        boolean isEnableLocation = mDataHelper.isEnableCurrentLocation();
        typeOngoingNotification = mDataHelper.getTypeOngoingNotification();
        // The location setting decides which of the two database lists is loaded.
        if (isEnableLocation) {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDataHelper.getListAddressLocation());
        } else {
            listAddressLocation.clear();
            listAddressLocation.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }
        // With no addresses nothing is fetched, and the view never gets setWeatherForNotification
        // or onStopSelf.
        if (listAddressLocation.size() == 0) {
            return;
        }
        Address address = listAddressLocation.get(0);
        getWeatherByAddressId(address);
    }

    private void getWeatherByAddressId(Address address) {
        // Kept in a field so that onError can look up the stored weather by this formatted
        // address.
        mFormatterAddress = address.formatted_address;
        mWeatherDataProvider.loadDataWithSource(address, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable t) {
                Weather weather = mDataHelper.getWeatherWithAddressName(mFormatterAddress);
                // If no view is attached or nothing is stored under the name, neither callback
                // runs.
                if (getMvpView() != null && weather != null) {
                    getMvpView().setWeatherForNotification(weather, mAppUnits, typeOngoingNotification);
                    getMvpView().onStopSelf();
                }
            }

            @Override
            public void onNext(Weather weather) {
                if (getMvpView() != null && weather != null) {
                    getMvpView().setWeatherForNotification(weather, mAppUnits, typeOngoingNotification);
                    getMvpView().onStopSelf();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
