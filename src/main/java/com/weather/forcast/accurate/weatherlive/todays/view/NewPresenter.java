package com.weather.forcast.accurate.weatherlive.todays.view;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

/**
 * Loads the stored weather of one address for the morning news dialog.
 */
public class NewPresenter extends BasePresenter<NewsMvp> {
    private Context mContext;
    private DatabaseHelper mDataHelper;

    public NewPresenter(Context context) {
        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    /**
     * Reads the address by id, then its cached weather by the address name. When either is
     * missing the view is left empty.
     */
    public void bindData(long addressId) {
        Address address = mDataHelper.getAddressById(addressId);
        if (address == null || getMvpView() == null) return;
        Weather weather = mDataHelper.getWeatherWithAddressName(address.getFormatted_address());
        if (weather != null) {
            getMvpView().setWeatherForNews(weather, mDataHelper.getUnitSetting());
        }
    }
}
