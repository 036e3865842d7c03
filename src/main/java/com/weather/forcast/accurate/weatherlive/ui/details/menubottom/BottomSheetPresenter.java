/*
 * Loads the data for the details bottom sheet from the local database and passes it to the
 * attached view. initData reads the unit settings and the weather stored for an address. It then
 * uses the mode tag and index to pick one day, one hour, or one hour from the time-machine list.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.menubottom;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

public class BottomSheetPresenter extends BasePresenter<BottomSheetMvp> {

    private DatabaseHelper mDataHelper;
    private Context mContext;

    public BottomSheetPresenter(Context mContext) {
        this.mContext = mContext;
        this.mDataHelper = new DatabaseHelper(mContext);
    }

    /**
     * Does nothing if no weather is stored for the address. The index must fall within the chosen
     * list, or List.get throws, and a null tag throws on the first comparison. A tag that matches
     * none of the three modes leaves both entries null.
     */
    public void initData(int positionDetail, String mAddressName, String mTagDetails, long timeMachine) {
        AppUnits appUnit = mDataHelper.getUnitSetting();
        Weather weatherDB = mDataHelper.getWeatherWithAddressName(mAddressName);
        if (weatherDB != null) {

            DataDay dataDay = null;
            DataHour dataHour = null;

            if (mTagDetails.equalsIgnoreCase("KEY_DAILY_DETAILS")) {
                dataDay = weatherDB.getDaily().getData().get(positionDetail);
            }

            if (mTagDetails.equalsIgnoreCase("KEY_HOURLY_DETAILS")) {
                dataHour = weatherDB.getHourly().getData().get(positionDetail);
            }

            if (mTagDetails.equalsIgnoreCase("KEY_TIME_MACHINE_DETAILS")) {
                dataHour = mDataHelper.getListDataHourlyTimeMachineWeather(mAddressName, timeMachine).get(positionDetail);
            }

            // Results are dropped when no view is attached.
            if (getMvpView() != null) {
                getMvpView().setDataForViews(weatherDB, appUnit, dataHour, dataDay);
            }
        }

    }
}
