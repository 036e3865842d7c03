/*
 * View contract for the radar screen: the presenter pushes the resolved address and the saved unit
 * settings through setDataForRadarMap.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

public interface RadarMvp extends BaseMvpView {
   void  setDataForRadarMap(Address mAddress, AppUnits appUnits);
}
