/*
 * Declares the single callback the presenter uses to pass the loaded weather, the unit settings
 * and the chosen hour or day entry to the details view; one of the two entries is null.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.dialogdetails;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface DialogDetailsMvp extends MvpView {
    void setDataForViews(Weather weatherModel, AppUnits appUnits, DataHour dataHour, DataDay dataDay);
}
