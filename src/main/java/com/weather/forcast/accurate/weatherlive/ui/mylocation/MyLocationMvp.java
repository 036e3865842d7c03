/*
 * View side of the saved-location screen: the presenter pushes the address list with units and the
 * switch state through it, and asks it to force the switch back on or drop one row.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

import java.util.List;

public interface MyLocationMvp extends BaseMvpView {
    void setListAddressForViews(List<Address> locationModels, AppUnits units);

    void setCheckCurrentLocation(boolean isCurrentLocation);

    void shouldKeepCurrentLocation(boolean isShouldKeep);

    void notifyItemRemoveAdapter(int pos);
}
