/*
 * View contract the presenter calls to hand loaded weather to the details bottom sheet.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.menubottom;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.MvpView;

public interface BottomSheetMvp extends MvpView {
    /**
     * At most one of dataHour and dataDay is filled, depending on the mode; the other arrives
     * null.
     */
    void setDataForViews(Weather weatherDB, AppUnits appUnit, DataHour dataHour, DataDay dataDay);
}
