/*
 * Loads the unit setting and the stored weather for an address from the local database and hands
 * them to the attached details view.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

public class DialogDetailsPresenter extends BasePresenter<DialogDetailsHomeMvp> {
    private Context context;
    private DatabaseHelper mDataHelper;

    public DialogDetailsPresenter(Context context) {
        this.context = context;
        mDataHelper = new DatabaseHelper(context);
    }

    public void initData(String addressName) {
        AppUnits appUnits = mDataHelper.getUnitSetting();
        Weather weather = mDataHelper.getWeatherWithAddressName(addressName);
        // attachView must be called before this. When no weather is stored under the name, nothing
        // is pushed to the view.
        if (weather != null) {
            getMvpView().setDataDetails(weather, appUnits);
        }
    }

}
