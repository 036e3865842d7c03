/*
 * Builds the data for the details dialog. initData reads the unit settings and the stored weather
 * for one address name from the local database on the calling thread, then passes both to the
 * attached view.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

public class DialogFragmentDetailsHomePresenter extends BasePresenter<DialogDetailsHomeMvp> {
    private Context context;
    private DatabaseHelper mDataHelper;


    public DialogFragmentDetailsHomePresenter(Context context) {
        this.context = context;
        this.mDataHelper = new DatabaseHelper(context);
    }

    public void initData(String address_name) {
        AppUnits appUnits = mDataHelper.getUnitSetting();
        Weather weather = mDataHelper.getWeatherWithAddressName(address_name);
        // When no weather is stored for the name, the view is left unfilled. getMvpView needs
        // attachView to have been called first.
        if (weather != null)
            getMvpView().setDataDetails(weather, appUnits);
    }
}
