/*
 * Runs as a started service that refreshes the stored weather for one saved address. onCreate
 * builds the network and database helpers, and onStartCommand then reads an address id from the
 * intent and loads that address. loadWeatherData reads the cached weather. If it needs a reload,
 * or reading it fails, getWeatherApiCall fetches new data for the address coordinates, saves it,
 * and then links it to the address through insertAddress. Each database step subscribes on the io
 * scheduler and delivers its result on the main thread, so the callbacks run on the main thread.
 */
package com.weather.forcast.accurate.weatherlive.ui.controllers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WeatherDataService extends Service {
    private Context mContext;
    private AppApiHelper mApiHelper;
    private DatabaseHelper mDatabaseHelper;
    /**
     * Stays 0 until a start intent supplies an id, and each later start command overwrites it.
     */
    private long addressId = 0;
    /**
     * Set by initData and read when the reload chain runs, so a newer start command replaces the
     * address used by later calls.
     */
    private Address mAddress;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is driven only by start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Both helpers are built here, which is before any onStartCommand call, so initData can
        // rely on mDatabaseHelper.
        mApiHelper = new AppApiHelper(mContext);
        mDatabaseHelper = new DatabaseHelper(mContext);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initData(intent);
        // START_STICKY asks the system to recreate the service after it is killed, and a recreated
        // service may receive a null intent.
        return START_STICKY;
    }

    private void initData(Intent intent) {
        // A null intent, as after a sticky restart, leaves the previous address untouched and
        // starts no reload.
        if (intent == null) {
            return;
        }
        addressId = intent.getExtras().getLong("KEY_ADDRESS_ID");
        // loadWeatherData reads mAddress right after this line, so the lookup must come first.
        mAddress = mDatabaseHelper.getAddressById(addressId);
        loadWeatherData();
    }

    private void loadWeatherData() {
        // The address's stored weather is handed to the database helper, which emits the Weather
        // that decides whether to reload.
        Weather weather = mAddress.getWeather();
        mDatabaseHelper.getHourlyDailyWeatherObservable(weather)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Weather>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Weather weather) {
                        // When WeatherUtils reports no reload is needed, the cached weather is
                        // kept and no network request is made.
                        if (!WeatherUtils.isReloadWeatherInApp(weather, mContext)) {
                            return;
                        }
                        getWeatherApiCall();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure while reading the cached data also triggers a network fetch,
                        // so a missing or unreadable cache still gets refreshed.
                        getWeatherApiCall();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void getWeatherApiCall() {
        // Captured in a final local so the callbacks below use the address this request was made
        // for, even if mAddress is reassigned meanwhile.
        final Address address = mAddress;
        mApiHelper.getWeatherDataDarkSkyApiCall(address.getLatitude(), address.getLongitude(), new RequestCallBack() {
            @Override
            public void onSuccess(RequestApi apiName, String response) {
                // The callback receives an API identifier, and only weather-data responses are
                // parsed and saved.
                if (apiName.equals(RequestApi.API_WEATHER_DATA)) {
                    Weather weather = buildWeatherWithResponse(response, address.formatted_address);
                    mDatabaseHelper
                            .observableSaveWeatherData(weather)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Weather>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Weather weather) {
                                    // Only a non-null result from the save is linked to the
                                    // address.
                                    if (weather == null) {
                                        return;
                                    }
                                    insertAddress(address, weather);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }
                            });
                }
            }

            @Override
            public void onFailure(RequestApi apiName, String response) {
                if (apiName.equals(RequestApi.API_WEATHER_DATA)) {
                }
            }
        });
    }

    private void insertAddress(Address address, Weather weather) {
        // The Boolean result and any error are ignored, so this step has no visible effect beyond
        // the database write.
        mDatabaseHelper.addAddressObservable(address, weather)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Weather buildWeatherWithResponse(String response, String address) {
        // Utils.parserObject can yield null, so the fields below are set only on a parsed object.
        Weather weather = Utils.parserObject(response, Weather.class);
        if (weather != null) {
            weather.setAddressFormatted(address);
            // Records the fetch time in epoch milliseconds on the object that gets saved.
            weather.setUpdatedTime(System.currentTimeMillis());
        }
        return weather;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
