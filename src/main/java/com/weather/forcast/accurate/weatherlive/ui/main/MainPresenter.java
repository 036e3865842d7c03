/*
 * Drives the main weather screen by loading saved addresses from the database into the pager,
 * starting jobs and notifications from stored settings, and reacting to location callbacks and bus
 * events. initData runs initJob and then getListAddress. attachView registers the EventBus
 * subscriber and the location receiver, and detachView removes both and stops the location
 * service. When no address is stored, isFakeJson is set and a location lookup starts; a found
 * location is sent to getWeatherApiCall. While isFakeJson is set, failures load weather from
 * bundled assets. listAddress is shared state, rebuilt from the database on each refresh.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.eventbus.Event;
import com.weather.forcast.accurate.weatherlive.data.eventbus.MessageEvent;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.notification.helper.TimeSettings;
import com.weather.forcast.accurate.weatherlive.todays.WeatherNewsHelper;
import com.weather.forcast.accurate.weatherlive.todays.data.NewsWork;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.LocationApiListener;
import com.weather.forcast.accurate.weatherlive.ui.controllers.LocationProvider;
import com.weather.forcast.accurate.weatherlive.ui.controllers.LocationService;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<MainMvp> implements LocationApiListener {

    /**
     * Only ever cleared and refilled from a database query, so its order is whatever the last
     * query returned.
     */
    private List<Address> listAddress = new ArrayList<>();
    private DatabaseHelper mDatabaseHelper;
    private LocationProvider mLocationProvider;
    private Context mContext;
    /**
     * Set only in getListAddress when nothing is stored and never reset. After that, weather
     * errors and location failures load asset weather instead of only hiding the loader.
     */
    private boolean isFakeJson = false;
    private WeatherDataProvider mWeatherDataProvider;

    /**
     * Passes itself to LocationProvider as the LocationApiListener, so the location callbacks
     * below come back to this presenter.
     */
    public MainPresenter(Context context) {
        this.mContext = context;
        mDatabaseHelper = new DatabaseHelper(mContext);
        mLocationProvider = new LocationProvider(mContext, this);
        mWeatherDataProvider = new WeatherDataProvider(context);
    }

    private void getListAddress() {
        // With current location enabled, the list includes the location query and permission is
        // requested; otherwise the query without the current location is used.
        if (mDatabaseHelper.isEnableCurrentLocation()) {
            listAddress.clear();
            listAddress.addAll(mDatabaseHelper.getListAddressLocation());
            getMvpView().requestPermissionLocation();
        } else {
            listAddress.clear();
            listAddress.addAll(mDatabaseHelper.getListAddressWithOutCurrentLocation());
        }

        // An empty list means no address is stored yet, so a lookup through buildGPSWithIpFindApi
        // is started.
        if (CollectionUtils.isEmpty(listAddress)) {
            isFakeJson = true;
            mLocationProvider.buildGPSWithIpFindApi();
        }

        if (getMvpView() != null)
            getMvpView().setListAddressForViewPager(listAddress);
        // The pager always opens on the first page here.
        setCurrentPage(0);
    }

    /**
     * Shows the loader, logs a tracking event, then loads weather for the address. On success the
     * list is re-read from the database and the pager returns to page 0.
     */
    private void getWeatherApiCall(Address address) {
        if (getMvpView() != null)
            getMvpView().showLoading();

        TrackingUtils.subscribeEvent(mContext, "REQUEST_WEATHER_ON_HOME");

        // request weather
        mWeatherDataProvider.loadDataWithSource(address, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable e) {
                // In the isFakeJson branch the loader is hidden later by setFakeWeatherJson's
                // consumer, once asset weather is saved.
                if (isFakeJson)
                    setFakeWeatherJson(address);
                else if (getMvpView() != null)
                    getMvpView().hideLoading();
            }

            @Override
            public void onNext(Weather weather) {
                refreshListAddress();
                setCurrentPage(0);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void handleInsertCurrentAddress(Address address) {
        // Closes any progress dialog, such as the one startLocationService may show, before the
        // weather request starts.
        Utils.dismissCurrentDialog();
        getWeatherApiCall(address);
    }

    private void initJob() {
        // Each setting is checked separately, so any mix of services and notifications can be
        // started.
        if (mDatabaseHelper.isLockScreen())
            WeatherUtils.startScreenStateService(mContext, "ACTION_LOCK_SCREEN");

        // schedule today news
        if (mDatabaseHelper.isWeatherNews()) {
            NewsWork.scheduleTodayNews(mContext, false);

            WeatherNewsHelper.saveStateShowWeatherNews(mContext, true);
        }

        if (mDatabaseHelper.isDailyNotification()) {
            TimeSettings timeSettings = mDatabaseHelper.getTimeSettings();
            NotificationHelper.startDailyNotificationMorning(timeSettings.hourMorning, timeSettings.minuteMorning);
            NotificationHelper.startDailyNotificationAfterNoon(timeSettings.hourAfternoon, timeSettings.minuteAfternoon);
        }

        if (mDatabaseHelper.isTemperatureNotification())
            NotificationHelper.startTemperatureNotification();

        if (mDatabaseHelper.isRainAndSnowNotification())
            NotificationHelper.startPrecipitationNotification();

        // Sets the flag only when it is still false, so later starts skip the write.
        if (!mDatabaseHelper.isFirstInstallApp())
            mDatabaseHelper.setFirstInstallApp(true);
    }

    /**
     * Nothing runs until subscription. Then it reads asset weather, stamps it with the address
     * text and the current time, and saves it through replaceCurrentAddress before emitting once.
     * Any exception goes to onError.
     */
    private Observable<Weather> observableFakeDataWeather(final Address address) {
        return Observable.create(new ObservableOnSubscribe<Weather>() {

            @Override
            public void subscribe(ObservableEmitter<Weather> emitter) throws Exception {
                try {
                    Weather weather = WeatherUtils.getWeatherDataFromAssets(mContext);
                    weather.setAddressFormatted(address.formatted_address);
                    weather.setUpdatedTime(System.currentTimeMillis());

                    // save weather
                    mDatabaseHelper.replaceCurrentAddress(address, weather);
                    emitter.onNext(weather);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    private void refreshListAddress() {
        // Same query choice as getListAddress, but it never requests permission or starts a
        // lookup.
        if (mDatabaseHelper.isEnableCurrentLocation()) {
            listAddress.clear();
            listAddress.addAll(mDatabaseHelper.getListAddressLocation());
        } else {
            listAddress.clear();
            listAddress.addAll(mDatabaseHelper.getListAddressWithOutCurrentLocation());
        }
        if (getMvpView() != null)
            getMvpView().setListAddressForViewPager(listAddress);
    }

    private void setCurrentPage(int position) {
        if (getMvpView() != null)
            getMvpView().setCurrentViewPager(position);
    }

    private void setFakeWeatherJson(Address address) {
        // The asset read and database write run on the io scheduler, and the pager refresh and
        // hideLoading run on the main thread.
        observableFakeDataWeather(address).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Weather>() {
            @Override
            public void accept(Weather weather) throws Exception {
                refreshListAddress();
                setCurrentPage(0);
                if (getMvpView() != null)
                    getMvpView().hideLoading();
            }
        });
    }

    private void stopLocationService() {
        mContext.stopService(new Intent(mContext, LocationService.class));
    }

    public synchronized void buildGPSGoogleApi() {
        mLocationProvider.buildGPSGoogleApi();
    }

    @Override
    public void detachView() {
        super.detachView();

        EventBus.getDefault().unregister(this);

        try {
            // A failing unregister is only logged, so the location service below is still stopped.
            mLocationProvider.unregisterReceiverDetectLocation();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
        stopLocationService();
    }

    @Override
    public void getCurrentLocation(Address address) {
        // A detected location goes straight to the weather request path.
        handleInsertCurrentAddress(address);
    }

    public void handleCancelDetectCurrentLocation() {
        if (getMvpView() == null)
            return;

        listAddress.clear();
        listAddress.addAll(mDatabaseHelper.getListAddressLocation());
        // The list is rebuilt from the location query here, and search opens only when it comes
        // back empty.
        if (listAddress.size() == 0)
            getMvpView().startSearchActivityIfNeeded();
    }

    public void handleGoBackMainActivity() {
        if (getMvpView() == null)
            return;

        listAddress.clear();
        listAddress.addAll(mDatabaseHelper.getListAddressLocation());
        if (listAddress.size() == 0)
            getMvpView().finishMainActivity();
    }

    /**
     * With current location enabled and addresses present, the page index is shifted by one; for
     * example, currentPage 2 selects page 3. With it disabled, the index is used unchanged.
     */
    public void handleSetCurrentPageFromMyLocation(int currentPage) {
        refreshListAddress();
        if (mDatabaseHelper.isEnableCurrentLocation()) {
            if (listAddress.size() == 0) {
                getMvpView().requestPermissionLocation();
            } else {
                setCurrentPage(currentPage + 1);
            }
        } else {
            setCurrentPage(currentPage);
        }
    }

    public void initData() {
        initJob();
        getListAddress();
    }

    @Override
    public void onConnected() {
        startLocationService();
    }

    @Override
    public void onConnectionFailed(Status status) {
        if (getMvpView() != null)
            getMvpView().startResolutionForResult(status);
    }

    @Override
    public void onDetectCurrentLocationFailure() {
        // A fallback address with fixed coordinates, marked as current, is used only when
        // isFakeJson is set.
        final Address address = new Address();
        address.isCurrentAddress = true;
        address.formatted_address = "Tokyo";
        address.latitude = 35.507;
        address.longitude = 139.209;
        if (isFakeJson) {
            setFakeWeatherJson(address);
        }
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            Utils.dismissCurrentDialog();
            // The toast and the search screen appear only when no address is loaded at all.
            if (CollectionUtils.isEmpty(listAddress)) {
                UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_location_not_found));
                getMvpView().startSearchActivityIfNeeded();
            }
        }
    }

    /**
     * Delivered on the main thread, so the pager can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Insertion selects the index equal to the new list size.
        if (messageEvent.event == Event.EVENT_INSERT_ADDRESS) {
            refreshListAddress();
            // show viewpager for the last index
            setCurrentPage(listAddress.size());
        }

        // Deletion and toggling current location both return to page 0.
        if (messageEvent.event == Event.EVENT_DELETE_ADDRESS || messageEvent.event == Event.EVENT_ON_OFF_CURRENT_LOCATION) {
            refreshListAddress();
            setCurrentPage(0);
            // dismiss dialog
            Utils.dismissCurrentDialog();
        }
    }

    public void startLocationService() {
        if (mContext == null)
            return;

        // Progress is shown when the list is empty or its first entry is not a current-location
        // address, and only while the network is connected.
        boolean isShow = true;
        if (!CollectionUtils.isEmpty(listAddress))
            isShow = !listAddress.get(0).isCurrentAddress;

        if (isShow && UtilsLib.isNetworkConnect(mContext))
            Utils.showProgress(mContext, mContext.getString(R.string.lbl_detect_current_location));

        Intent intent = new Intent(mContext, LocationService.class);
        // Stopping first makes a start request begin a fresh run of the service.
        mContext.stopService(intent);
        // From Android O, background apps must use startForegroundService, and the service then
        // has to call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    @Override
    public void attachView(MainMvp mvpView) {
        super.attachView(mvpView);

        // Registration here pairs with the unregister calls in detachView; a second attach without
        // a detach would register twice.
        EventBus.getDefault().register(this);

        mLocationProvider.registerReceiverDetectLocation();
    }

}
