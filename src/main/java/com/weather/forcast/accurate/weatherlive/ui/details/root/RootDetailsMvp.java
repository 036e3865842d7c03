/*
 * View contract the presenter pushes loaded forecasts into: one method per list kind, each given
 * the source Weather and the user's unit settings, with loading calls inherited from BaseMvpView.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.root;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

import java.util.List;

public interface RootDetailsMvp extends BaseMvpView {
    void setDailyDataForViews(List<DataDay> dataDayList, Weather weather, AppUnits appUnits);

    void setHourlyDataForViews(List<DataHour> dataHourList, Weather weather, AppUnits appUnits);
}
