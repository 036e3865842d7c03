/*
 * Thin read layer over DatabaseHelper for widget code. It picks the address a widget shows and
 * looks up that address's stored weather, its daily list and the unit settings. Weather is found
 * by the address's formatted name, not by its id.
 */
package com.weather.forcast.accurate.weatherlive.widgets.helper;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WidgetHelper {
    private DatabaseHelper mDataHelper;
    private Context mContext;
    /**
     * Scratch list reused by getCurrentAddress; it is cleared and refilled on every call, so it
     * never holds an earlier call's results.
     */
    private List<Address> listAddress = new ArrayList<>();

    public WidgetHelper(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    /**
     * Reads the stored weather by address name, then hands it to the database helper to build the
     * hourly/daily observable.
     */
    public Observable<Weather> getWeatherObservable(Address address) {
        Weather weatherData = mDataHelper.getWeatherWithAddressName(address.formatted_address);
        return mDataHelper.getHourlyDailyWeatherObservable(weatherData);
    }

    /**
     * get address the first in list database
     * if location not setting, it is select address user want show weather
     */
    public Address getCurrentAddress() {
        // When current location is on, the location address list is read; otherwise the list
        // without the current location is used.
        if (mDataHelper.isEnableCurrentLocation()) {
            listAddress.clear();
            listAddress.addAll(mDataHelper.getListAddressLocation());
        } else {
            listAddress.clear();
            listAddress.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }
        return listAddress.isEmpty() ? null : listAddress.get(0);
    }

    public Address getAddressById(long id) {
        return mDataHelper.getAddressById(id);
    }

    public Weather getWeatherByAddress(Address address) {
        return mDataHelper.getWeatherWithAddressName(address.formatted_address);
    }


    public List<DataDay> getListDataDaily(Long id) {
        return mDataHelper.getListDataDailyWeather(id);
    }

    public AppUnits getAppUnit() {
        return mDataHelper.getUnitSetting();
    }
}
