/*
 * Callback contract for location lookups: signals readiness, delivers a resolved current address,
 * reports detection failure, or passes a Google API status.
 */
package com.weather.forcast.accurate.weatherlive.ui.controllers;

import com.google.android.gms.common.api.Status;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;

public interface LocationApiListener {
    void onConnected();

    void getCurrentLocation(Address currentAddress);

    void onDetectCurrentLocationFailure();

    void onConnectionFailed(Status status);
}
