/*
 * Loads the details dialog's data from the local database and hands it to the attached view.
 * initData reads the unit settings and the location's weather, then uses the tag to pick the entry
 * at the given position from the daily, hourly or historical hour list, and calls setDataForViews
 * once.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.dialogdetails;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

import java.util.List;

public class DialogDetailsPresenter extends BasePresenter<DialogDetailsMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;

    public DialogDetailsPresenter(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(context);
    }

    public void initData(int positionDetails, String mAddressName, String mTagDetails, long timeMachine) {
        AppUnits appUnits = mDataHelper.getUnitSetting();
        Weather weatherModel = mDataHelper.getWeatherWithAddressName(mAddressName);
        DataHour dataHour = null;
        DataDay dataDay = null;
        // If no weather is stored under that name, nothing is delivered and the dialog keeps its
        // empty views.
        if (weatherModel != null) {
            // Tags are compared ignoring case, and at most one branch matches, so at most one of
            // dataDay and dataHour is set.
            if (mTagDetails.equalsIgnoreCase("KEY_DAILY_DETAILS"))
                dataDay = weatherModel.getDaily().getData().get(positionDetails);
            if (mTagDetails.equalsIgnoreCase("KEY_HOURLY_DETAILS"))
                dataHour = weatherModel.getHourly().getData().get(positionDetails);
            if (mTagDetails.equalsIgnoreCase("KEY_TIME_MACHINE_DETAILS")) {
                // Historical hours come from a separate stored list, chosen by location name and
                // the timeMachine value, not from the current forecast.
                List<DataHour> listHour = mDataHelper.getListDataHourlyTimeMachineWeather(mAddressName, timeMachine);
                dataHour = listHour.get(positionDetails);
            }

            if (getMvpView() != null) {
                getMvpView().setDataForViews(weatherModel, appUnits, dataHour, dataDay);
            }
        }

    }
}
