/*
 * View contract for the details dialog: its presenter pushes the loaded weather and the unit
 * setting through setDataDetails.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface DialogDetailsHomeMvp extends MvpView {
    void setDataDetails(Weather weather, AppUnits appUnits);
}
