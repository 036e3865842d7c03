/*
 * Lists the calls the main screen must answer for its presenter: filling and positioning the
 * address pager, asking for location permission, opening search, finishing, and resolving a Play
 * services Status.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import com.google.android.gms.common.api.Status;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

import java.util.List;

public interface MainMvp extends BaseMvpView {

    void setListAddressForViewPager(List<Address> listAddressForViewPager);

    void setCurrentViewPager(int position);

    void requestPermissionLocation();

    void startSearchActivityIfNeeded();

    void finishMainActivity();

    void startResolutionForResult(Status status);
}
