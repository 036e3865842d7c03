/*
 * Loads the forecast lists for the details screen from the local database and, for a past date,
 * from the network. initData looks up stored Weather by address. For daily or hourly data it
 * pushes the stored list to the view at once. For a past date it starts an asynchronous chain that
 * emits the cached list first and then one fetched from the API, which is saved to the database on
 * arrival. The address set in initData is shared state read by the cache and save steps, so
 * initData must run before either.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.root;

import android.content.Context;

import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RootDetailsPresenter extends BasePresenter<RootDetailsMvp> {

    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    private AppApiHelper mApiHelper;
    private AppUnits mAppUnits;
    private String mFormatterAddress = "";

    /**
     * Unit settings are read once here, so a change made while this presenter lives is not
     * reflected in what it passes to the view.
     */
    public RootDetailsPresenter(Context context) {
        this.mContext = context;
        this.mDatabaseHelper = new DatabaseHelper(mContext);
        this.mApiHelper = new AppApiHelper(mContext);
        mAppUnits = mDatabaseHelper.getUnitSetting();
    }

    /**
     * Deferred: the database read runs only on subscription, on the io scheduler chosen in
     * getDetailsWeatherData, and uses mFormatterAddress as it stands at that moment.
     */
    private Observable<List<DataHour>> dataFromCache(long time) {
        return Observable.create(new ObservableOnSubscribe<List<DataHour>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DataHour>> e) throws Exception {
                e.onNext(mDatabaseHelper.getListDataHourlyTimeMachineWeather(mFormatterAddress, time));
                e.onComplete();
            }
        });
    }

    /**
     * Saving in doOnNext stores each fetched list under the same address and time that
     * dataFromCache reads, so a later visit can show it from the cache.
     */
    private Observable<List<DataHour>> dataFromApi(double lat, double lng, long time) {
        return getWeatherTimeMachineApiCall(lat, lng, time).doOnNext(new Consumer<List<DataHour>>() {
            @Override
            public void accept(List<DataHour> data) throws Exception {
                mDatabaseHelper.saveListDataHourlyTimeMachineWeather(data, mFormatterAddress, time);
            }
        });

    }

    private void getDetailsWeatherData(Weather weather, long time) {
        // Without a network connection the loading indicator is hidden and a toast is shown, but
        // the chain below still runs, so cached data can still appear.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            if (getMvpView() != null) {
                getMvpView().hideLoading();
            }
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        }

        // concat subscribes to the API source only after the cache source completes, so the view
        // receives the cached list first and the network list second. Latitude and longitude must
        // be numeric strings or parseDouble throws before anything is subscribed.
        Observable.concat(dataFromCache(time), dataFromApi(Double.parseDouble(weather.getLatitude()),
                Double.parseDouble(weather.getLongitude()), time))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(weather));
    }

    private Observer<List<DataHour>> getObserver(Weather weather) {
        return new Observer<List<DataHour>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<DataHour> dataHourList) {
                // Can fire up to twice per load, once per source, and each list is handed to the
                // view as it arrives.
                DebugLog.logd("onNext " + dataHourList.size());
                if (getMvpView() != null) {
                    getMvpView().setHourlyDataForViews(dataHourList, weather, mAppUnits);
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error, such as a failing database read, only ends the loading state; nothing
                // else is shown to the user.
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                }
            }
        };
    }

    /**
     * Wraps the callback-based API helper in an Observable. A failure or an unparsable body
     * completes without a value, so only the cached list is shown. Callbacks for other request
     * kinds are ignored.
     */
    private Observable<List<DataHour>> getWeatherTimeMachineApiCall(double lat, double lng, long time) {
        return Observable.create(new ObservableOnSubscribe<List<DataHour>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DataHour>> e) throws Exception {
                mApiHelper.getWeatherTimeMachineApiCall(lat, lng, time, new RequestCallBack() {
                    @Override
                    public void onFailure(RequestApi api, String error) {
                        if (api.equals(RequestApi.API_WEATHER_MACHINE_DATA)) {
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onSuccess(RequestApi api, String body) {
                        if (api.equals(RequestApi.API_WEATHER_MACHINE_DATA)) {
                            Weather weather = Utils.parserObject(body, Weather.class);
                            if (weather == null) {
                                e.onComplete();
                                return;
                            }

                            // Only the hourly section of the parsed response is emitted.
                            List<DataHour> listHourData = weather.getHourly().getData();

                            e.onNext(listHourData);
                            e.onComplete();
                        }
                    }
                });
            }
        });
    }


    /**
     * Tags are compared case-insensitively and are mutually exclusive, so at most one branch runs.
     * With no stored weather for the address, nothing is shown and loading is never started.
     */
    public void initData(String address, String tag, long timeMachine) {

        mFormatterAddress = address;
        Weather weather = mDatabaseHelper.getWeatherWithAddressName(address);
        if (weather == null) {
            return;
        }

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(tag)) {
            // Daily and hourly lists come straight from the stored record, so they reach the view
            // synchronously during this call.
            List<DataDay> dataDayList = weather.getDaily().getData();
            if (getMvpView() != null) {
                getMvpView().setDailyDataForViews(dataDayList, weather, mAppUnits);
            }
        }

        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(tag)) {
            List<DataHour> dataHourList = weather.getHourly().getData();
            if (getMvpView() != null) {
                getMvpView().setHourlyDataForViews(dataHourList, weather, mAppUnits);
            }
        }

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(tag)) {
            if (getMvpView() != null) {
                getMvpView().showLoading();
            }
            // The observer hides the loading indicator when the chain completes or fails.
            getDetailsWeatherData(weather, timeMachine);
        }
    }


    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void attachView(RootDetailsMvp mvpView) {
        super.attachView(mvpView);
    }
}
