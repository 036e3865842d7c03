/*
 * Resolves the device's current address and hands it to a LocationApiListener. A Location arriving
 * in a "DETECT_LOCATION" broadcast is first turned into an address string locally through
 * WeatherUtils. If that string is empty and a network is available, Google, MapBox and IP lookups
 * are chained, and the first address is delivered on the main thread. A broadcast without a
 * location falls back to the IP lookup alone, as does a direct call to buildGPSWithIpFindApi,
 * which gives a placeholder address when offline. Separately, buildGPSGoogleApi connects a
 * GoogleApiClient whose onConnected checks location settings, and onResult maps that status onto
 * the listener. The receiver must be registered before broadcasts arrive and unregistered with the
 * matching method.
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
import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.address.IpAddress;
import com.weather.forcast.accurate.weatherlive.data.model.location.AddressLocation;
import com.weather.forcast.accurate.weatherlive.data.model.location.CurrentLocation;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.BoxAddress;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements the Play services connection and result callbacks so the instance can pass itself to
 * the client builder and to the settings PendingResult.
 */
public class LocationProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    /**
     * Replaced on each buildGPSGoogleApi call; the previous client is disconnected first.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Built in buildGPSGoogleApi and read by onConnected to form the settings check.
     */
    private LocationRequest locationRequest;
    /**
     * Receives every result and failure; most call sites guard against null before using it.
     */
    private final LocationApiListener mListener;
    Context mContext;
    /**
     * Created from the context in the constructor; issues the Google, MapBox and IP lookups.
     */
    private AppApiHelper mAppApiHelper;
    /**
     * Last coordinates taken from a broadcast Location; 0 until one arrives.
     */
    private double latitude = 0;
    private double longitude = 0;

    public LocationProvider(Context context, LocationApiListener mListener) {
        mContext = context;
        this.mListener = mListener;
        mAppApiHelper = new AppApiHelper(context);
    }

    /**
     * A local lookup comes first. A non-empty string goes straight to createAddress with no
     * network call. An empty string leads to a failure report when offline, or to the remote chain
     * when online.
     */
    private void buildAddressWithLatLng(double latitude, double longitude) {
        String addressResult = WeatherUtils.getAddressString(latitude, longitude, mContext);
        if (!addressResult.isEmpty()) {
            createAddress(addressResult, latitude, longitude);
            return;
        }
        // Without a network the remote sources cannot run, so an empty local result ends at once
        // in onDetectCurrentLocationFailure.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            mListener.onDetectCurrentLocationFailure();
            return;
        }
        // Try Google, then MapBox, then IP lookup; take the first address emitted
        Observable.concat(
                        getCurrentAddressFromGoogleApi(latitude, longitude),
                        getCurrentAddressFromMapBoxApi(latitude, longitude),
                        observableCurrentAddressFromIpFind())
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(getObserver());
    }

    /**
     * Builds the Address through WeatherUtils from the string and the coordinates and passes it to
     * the listener; an empty string or a null listener produces no callback.
     */
    private void createAddress(String addressResult, double latitude, double longitude) {
        if (!addressResult.isEmpty()) {
            if (mListener != null) {
                Address address = WeatherUtils.createAddressCurrentLocation(addressResult, latitude, longitude, mContext);
                mListener.getCurrentLocation(address);
            }
        }
    }

    /**
     * Emits at most one Address, then completes. Failures and empty or unparseable responses
     * complete without emitting, which is what lets concat move on to the MapBox source.
     */
    private Observable<Address> getCurrentAddressFromGoogleApi(double latitude, double longitude) {
        return Observable.create(emitter -> {
            mAppApiHelper.getCurrentAddressFromGooglePlaceV2ApiCall(latitude, longitude, new RequestCallBack() {
                @Override
                public void onFailure(RequestApi api, String errorValue) {
                    // The callback reports which request it answers; only the Google place request
                    // ends this source.
                    if (RequestApi.API_PLACE_GOOGLE.equals(api)) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void onSuccess(RequestApi api, String value) {
                    if (RequestApi.API_PLACE_GOOGLE.equals(api)) {
                        CurrentLocation currentLocation = Utils.parserObject(value, CurrentLocation.class);
                        if (currentLocation != null) {
                            if (currentLocation.getResults() != null && !currentLocation.getResults().isEmpty()) {
                                // Only the first result's formatted address is used; its
                                // coordinates are the ones passed in, not any from the response.
                                AddressLocation addressLocation = currentLocation.getResults().get(0);
                                Address address = WeatherUtils.createAddressCurrentLocation(addressLocation.getFormatted_address(), latitude, longitude, mContext);
                                emitter.onNext(address);
                            }
                        }
                        // Completion is signalled whether or not an address was emitted, so concat
                        // can subscribe to the next source.
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    /**
     * Same pattern as the Google source, using the MapBox key from the helper: it emits at most
     * one Address from the first feature's place name and completes either way.
     */
    private Observable<Address> getCurrentAddressFromMapBoxApi(double latitude, double longitude) {
        return Observable.create(emitter -> {
            mAppApiHelper.getCurrentAddressWithLatLngMapBoxApiCall(latitude, longitude, mAppApiHelper.getKey2MapBox(), new RequestCallBack() {
                @Override
                public void onFailure(RequestApi api, String errorString) {
                    if (RequestApi.API_PLACE_MAP_BOOK.equals(api)) {
                        emitter.onComplete();
                    }
                }

                @Override
                public void onSuccess(RequestApi api, String value) {
                    if (api.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                        BoxAddress boxAddress = Utils.parserObject(value, BoxAddress.class);
                        // A null parse result, null features or an empty feature list all skip
                        // emission but still complete below.
                        if (boxAddress != null && boxAddress.getFeatures() != null && !boxAddress.getFeatures().isEmpty()) {
                            Address address = WeatherUtils.createAddressCurrentLocation(boxAddress.getFeatures().get(0).getPlace_name(), latitude, longitude, mContext);
                            emitter.onNext(address);
                        }
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    /**
     * Shared by the concatenated chain. Because firstElement stops after one item, onNext runs at
     * most once, and an error from any source turns into onDetectCurrentLocationFailure.
     */
    private Observer<Address> getObserver() {
        return new Observer<Address>() {
            @Override
            public void onError(Throwable e) {
                if (mListener != null) {
                    mListener.onDetectCurrentLocationFailure();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Address value) {
                // Logs the resolved address text before forwarding it.
                DebugLog.loge("onNext :: addressName :: " + value.getFormatted_address());
                if (mListener != null) {
                    mListener.getCurrentLocation(value);
                }
            }

            // Nothing to do on completion; the address, if any, was already delivered in onNext.
            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * Unlike the other two sources, a failed request or an unparseable response ends this one with
     * onError rather than an empty completion. As the last source in the chain, that error reaches
     * the observer's failure path.
     */
    private Observable<Address> observableCurrentAddressFromIpFind() {
        return Observable.create(new ObservableOnSubscribe<Address>() {
            @Override
            public void subscribe(ObservableEmitter<Address> emitter) throws Exception {
                // With no helper, the method returns without issuing a request.
                if (mAppApiHelper == null) {
                    return;
                }
                mAppApiHelper.getCurrentAddressFromIpFindApiCall(new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi api, String errorString) {
                        if (RequestApi.API_IP_FIND_LOCATION.equals(api)) {
                            emitter.onError(null);
                        }
                    }

                    @Override
                    public void onSuccess(RequestApi api, String value) {
                        if (RequestApi.API_IP_FIND_LOCATION.equals(api)) {
                            try {
                                IpAddress ipAddressParse = Utils.parserObject(value, IpAddress.class);
                                if (ipAddressParse == null) {
                                    emitter.onError(new NullPointerException("IP lookup response could not be parsed"));
                                    return;
                                }
                                // Null city or country become empty strings. For example, city
                                // "Paris" with a null country gives "Paris, ", and both null give
                                // ", ".
                                String cityCountry = "";
                                String city = ipAddressParse.city == null ? "" : ipAddressParse.city;
                                String country = ipAddressParse.country == null ? "" : ipAddressParse.country;
                                cityCountry = city + ", " + country;
                                Address address = new Address();
                                // Coordinates come from the IP response, not from any device
                                // Location, and the entry is flagged as the current address.
                                address.isCurrentAddress = true;
                                address.latitude = ipAddressParse.latitude;
                                address.longitude = ipAddressParse.longitude;
                                address.formatted_address = cityCountry;
                                // The current time in milliseconds serves as the id.
                                address.setId(System.currentTimeMillis());
                                emitter.onNext(address);
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Reacts to the "DETECT_LOCATION" broadcast. The extra under "LOCATION_DATA_EXTRA" is cast to
     * Location. Its presence leads to address resolution from coordinates; its absence leads to
     * the IP lookup.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null && intent.getExtras().get("LOCATION_DATA_EXTRA") != null) {
                Location location = (Location) intent.getExtras().get("LOCATION_DATA_EXTRA");
                // Coordinates are kept in the fields before resolution starts.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                buildAddressWithLatLng(latitude, longitude);
            } else {
                buildGPSWithIpFindApi();
            }
        }
    };

    /**
     * Disconnecting the old client first avoids leaving a second connected client that could still
     * deliver callbacks to this instance.
     */
    public void buildGPSGoogleApi() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // connect() returns at once; onConnected or onConnectionFailed follows later and relies on
        // locationRequest being set below.
        mGoogleApiClient.connect();
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 30 s interval and 5 s fastest interval at high accuracy; here the request only feeds the
        // settings check in onConnected.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5000);
    }

    /**
     * When offline, the listener gets a placeholder address holding only an id and the "current
     * location" label string, and no failure is reported. When online, the IP lookup runs alone.
     */
    public void buildGPSWithIpFindApi() {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            Address address = new Address();
            address.setId(System.currentTimeMillis());
            address.formatted_address = mContext.getString(R.string.lbl_current_location);
            if (mListener != null) {
                mListener.getCurrentLocation(address);
            }
            return;
        }
        // The request runs on the io scheduler and results arrive on the main thread, so listener
        // callbacks can touch UI.
        observableCurrentAddressFromIpFind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Address>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed or unparseable IP lookup reaches the listener as a detection
                        // failure.
                        if (mListener != null) {
                            mListener.onDetectCurrentLocationFailure();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Address address) {
                        // The IP source emits once and then completes, so the listener gets a
                        // single address.
                        if (mListener != null) {
                            mListener.getCurrentLocation(address);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks whether device settings satisfy locationRequest; setAlwaysShow(true) is set on the
     * builder, and the outcome arrives asynchronously in onResult.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        DebugLog.logd("onConnected :: ");
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(this);
    }


    /**
     * Only a toast is shown; the listener is not notified of this connection failure.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        UtilsLib.showToast(mContext, "Connection Failed");
    }

    /**
     * Only logged; no reconnect is attempted here.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        DebugLog.logd("onConnectionSuspended :: ");
    }

    /**
     * The not-exported flag keeps broadcasts from other apps out. This must run before
     * "DETECT_LOCATION" broadcasts are sent, or they are missed.
     */
    public void registerReceiverDetectLocation() {
        ContextCompat.registerReceiver(mContext, receiver, new IntentFilter("DETECT_LOCATION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not currently registered, so
     * calls must pair with registerReceiverDetectLocation.
     */
    public void unregisterReceiverDetectLocation() {
        mContext.unregisterReceiver(receiver);
    }

    /**
     * SUCCESS becomes listener.onConnected. RESOLUTION_REQUIRED hands the Status to the listener
     * so it can start resolution. Any other status code produces no callback.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        DebugLog.logd("onResult :: " + status.getStatus());
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                if (mListener != null) {
                    mListener.onConnected();
                }
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                if (mListener != null) {
                    mListener.onConnectionFailed(status);
                }
                break;
        }
    }
}
