/*
 * Turns the device's current position into an Address and reports it through LocationApiListener.
 * buildGPSGoogleApi connects a GoogleApiClient only to check the location settings, then answers
 * with doConnectGPS or disConnectGPS. While registered, the receiver takes "DETECT_LOCATION"
 * broadcasts, the action LocationJobService sends. A broadcast with a Location is resolved in this
 * order: a locally built address string, then the Google place API, then the Mapbox API. A
 * broadcast without a location, or an error in that chain, falls back to an IP-based lookup. When
 * the device is offline, the code either reports failure or, in the IP path, reports a placeholder
 * address.
 */
package com.weather.forcast.accurate.weatherlive.ui.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.address.IpAddress;
import com.weather.forcast.accurate.weatherlive.data.model.location.CurrentLocation;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.BoxAddress;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LocationCenter implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {
    Context mContext;
    private AppApiHelper mAppApiHelper;
    private final LocationApiListener mListener;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest locationRequest;
    /**
     * These hold the last fix received by the receiver and start at 0; they are written only by
     * the receiver.
     */
    private double latitude = 0;
    private double longitude = 0;

    public LocationCenter(Context mContext, LocationApiListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        mAppApiHelper = new AppApiHelper(mContext);
    }

    public void registerReceiverDetectLocation() {
        // Registered as not exported, so other apps cannot deliver to it; LocationJobService
        // targets it by setting its own package on the intent.
        ContextCompat.registerReceiver(mContext, receiver, new IntentFilter("DETECT_LOCATION"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiverDetectLocation() {
        // Must only follow registerReceiverDetectLocation: the platform throws
        // IllegalArgumentException for a receiver that is not registered.
        mContext.unregisterReceiver(receiver);
    }

    // region GetLocation with google play api
    public void buildGPSGoogleApi() {
        // An earlier client is disconnected before the field is replaced, so repeated calls leave
        // one client connected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        mGoogleApiClient.connect();
        // This request is never used for updates here; onConnected only adds it to the settings
        // check, so its 30 s and 5 s intervals only shape what that check asks for.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no extras, or a null location, goes to the IP lookup;
            // LocationJobService sends exactly that when it has no fix.
            if(intent.getExtras() != null && intent.getExtras().get("LOCATION_DATA_EXTRA") != null) {
                Location location = (Location) intent.getExtras().get("LOCATION_DATA_EXTRA");
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                buildAddressWithLatLng(latitude, longitude);
            } else {
                buildGPSWithIpFindApi();
            }
        }
    };

    private void buildAddressWithLatLng(double lat, double lng) {
        String address = WeatherUtils.getAddressString(lat, lng, mContext);
        // A non-empty local address string is used as is, without any network call.
        if (!address.isEmpty()) {
            createAddress(address, lat, lng);
            return;
        }

        // When offline, this path reports failure straight away and does not try the IP lookup.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            mListener.onDetectCurrentLocationFailure();
            return;
        }

        // concat subscribes to Mapbox only after the Google source completes without emitting, and
        // firstElement keeps the first address and disposes the rest. For example, if Google
        // returns an empty result list, Mapbox is asked. If both complete empty, the observer gets
        // only onComplete and the listener is never called. The calls start on the io scheduler
        // and results are delivered on the main thread.
        Observable.concat(getCurrentAddressFromGoogleApi(lat, lng),
                getCurrentAddressFromMapBoxApi(lat, lng))
                .firstElement().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(getObserver());
    }

    private Observable<Address> getCurrentAddressFromGoogleApi(double lat, double lng) {
        return Observable.create(emitter ->
            mAppApiHelper.getCurrentAddressFromGooglePlaceV2ApiCall(lat, lng, new RequestCallBack() {
                @Override
                public void onSuccess(RequestApi api, String response) {
                    // Only a reply tagged API_PLACE_GOOGLE ends this source; it completes after
                    // emitting at most one address, taken from the first result.
                    if (RequestApi.API_PLACE_GOOGLE.equals(api)) {
                        CurrentLocation currentLocationData = Utils.parserObject(response, CurrentLocation.class);
                        if (currentLocationData != null && currentLocationData.getResults() != null && !currentLocationData.getResults().isEmpty()) {
                            String detail = currentLocationData.getResults().get(0).getFormatted_address();
                            Address address = WeatherUtils.createAddressCurrentLocation(detail, lat, lng, mContext);
                            emitter.onNext(address);
                        }
                        emitter.onComplete();
                    }
                }

                @Override
                public void onFailure(RequestApi api, String response) {
                    if (RequestApi.API_PLACE_GOOGLE.equals(api)) {
                        // A failed call completes instead of erroring, so concat moves on to
                        // Mapbox rather than to the observer's onError.
                        emitter.onComplete();
                    }
                }
            }));
    }


    private Observable<Address> getCurrentAddressFromMapBoxApi(double lat, double lng) {
        return Observable.create(emitter ->
            mAppApiHelper.getCurrentAddressWithLatLngMapBoxApiCall(lat, lng, mAppApiHelper.getKey2MapBox(), new RequestCallBack() {
                        @Override
                        public void onSuccess(RequestApi api, String response) {
                            if (api.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                                BoxAddress boxAddress = Utils.parserObject(response, BoxAddress.class);
                                if (boxAddress != null && boxAddress.getFeatures() != null && !boxAddress.getFeatures().isEmpty()) {
                                    String detail = boxAddress.getFeatures().get(0).getPlace_name();
                                    Address address = WeatherUtils.createAddressCurrentLocation(detail, lat, lng, mContext);
                                    emitter.onNext(address);
                                }
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void onFailure(RequestApi api, String response) {
                            if (RequestApi.API_PLACE_MAP_BOOK.equals(api)) {
                                emitter.onComplete();
                            }
                        }
                    }
            )
        );
    }

    /**
     * Since both API sources complete on failure, an API failure alone never reaches onError; only
     * an error raised in the stream switches to the IP lookup.
     */
    private Observer<Address> getObserver() {
        return new Observer<Address>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Address address) {
                if (mListener != null) {
                    mListener.getCurrentLocationWithGoogleApi(address);
                }
            }

            @Override
            public void onError(Throwable e) {
                LocationCenter.this.buildGPSWithIpFindApi();
            }

            @Override
            public void onComplete() {

            }
        };
    }

    private void createAddress(String detail, double lat, double lng) {
        // Returns without a callback when the string is empty or no listener is set.
        if (detail.isEmpty() || mListener == null) {
            return;
        }
        Address address = WeatherUtils.createAddressCurrentLocation(detail, lat, lng, mContext);
        mListener.getCurrentLocationWithGoogleApi(address);
    }

    private void buildGPSWithIpFindApi() {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            // The offline placeholder carries only the localized current-location label and a
            // time-based id; no coordinates are assigned and isCurrentAddress is not set.
            String detail = mContext.getString(R.string.lbl_current_location);
            Address gAddress = new Address();
            gAddress.setId(System.currentTimeMillis());
            gAddress.formatted_address = detail;
            if (mListener != null) {
                mListener.getCurrentLocationWithIpFind(gAddress);
            }
            return;
        }

        if (mAppApiHelper == null) {
            return;
        }
        mAppApiHelper.getCurrentAddressFromIpFindApiCall(new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi api, String response) {
                if (RequestApi.API_IP_FIND_LOCATION.equals(api)) {
                    // An unparsable reply gives null and is reported as a failure.
                    IpAddress ipAddress = Utils.parserObject(response, IpAddress.class);
                    if (ipAddress == null) {
                        if (mListener != null) {
                            mListener.onDetectCurrentLocationFailure();
                        }
                        return;
                    }
                    // Missing parts become empty strings, so a null city with country "France"
                    // yields ", France".
                    String city = ipAddress.city == null ? "" : ipAddress.city;
                    String country = ipAddress.country == null ? "" : ipAddress.country;
                    String detail = city + ", " + country;
                    final Address cAddress = new Address();

                    // Unlike the offline placeholder, this address is marked as current and
                    // carries the coordinates from the IP reply.
                    cAddress.isCurrentAddress = true;
                    cAddress.latitude = ipAddress.latitude;
                    cAddress.longitude = ipAddress.longitude;
                    cAddress.formatted_address = detail;
                    // The id comes from the clock, so each lookup yields a new id.
                    cAddress.setId(System.currentTimeMillis());
                    if (mListener != null) {
                        mListener.getCurrentLocationWithIpFind(cAddress);
                    }
                }
            }

            @Override
            public void onFailure(RequestApi api, String response) {
                if (RequestApi.API_IP_FIND_LOCATION.equals(api) && mListener != null) {
                    mListener.onDetectCurrentLocationFailure();
                }
            }
        });
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // setAlwaysShow(true) asks the settings check to always show its dialog when a resolution
        // is needed; the answer arrives in onResult.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only a toast is shown; the listener is not told, so no location callback follows a
        // failed connection.
        UtilsLib.showToast(mContext, "Connection Failed");
    }

    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        // The client is disconnected as soon as the settings answer arrives, because it serves
        // only this one check.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        // Any status other than SUCCESS and RESOLUTION_REQUIRED falls through without a listener
        // call.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS: {
                if (mListener != null) {
                    mListener.doConnectGPS();
                }
                break;
            }
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED: {
                if (mListener != null) {
                    mListener.disConnectGPS(status);
                }
                break;
            }
        }
    }
    //endregion
}
