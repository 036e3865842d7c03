/*
 * Loads weather for the lock screen. initData chooses the saved address list according to whether
 * current location is enabled, takes the first address and shows its cached weather from the
 * database at once. It then requests fresh data from WeatherDataProvider, whose observer replaces
 * the display on success or restores the cached copy on error. Each view update checks that a view
 * is still attached, and units come from the database settings.
 */
package com.weather.forcast.accurate.weatherlive.ui.lockscreen;

import android.content.Context;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;

import java.util.ArrayList;
import java.util.List;

public class LockScreenPresenter extends BasePresenter<LockScreenMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;

    /**
     * Refilled on every initData call; only its first entry is loaded.
     */
    private List<Address> mListAddress = new ArrayList<>();
    private WeatherDataProvider mWeatherDataProvider;
    private AppUnits mAppUnits;

    public LockScreenPresenter(Context context) {

        this.mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
        mWeatherDataProvider = new WeatherDataProvider(mContext);
    }

    private void getWeatherDataByAddress(Address address) {
        if (getMvpView() == null) {
            return;
        }
        // Cached weather is looked up by the address's formatted_address. If nothing is cached,
        // nothing is shown until the network load returns.
        Weather item = mDataHelper.getWeatherWithAddressName(address.formatted_address);

        if (getMvpView() != null && item != null) {
            AppUnits units = mDataHelper.getUnitSetting();
            getMvpView().setWeatherForView(item, units);
            getMvpView().hideLoading();
        }
        // The network load starts after any cached weather is on screen, so the view has
        // content while it runs.
        getWeatherDataFromApi(item, address);
    }

    /**
     * weather is the cached copy, possibly null, kept as the fallback for onError; item is the
     * address handed to the provider.
     */
    private void getWeatherDataFromApi(Weather weather, Address item) {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
            getMvpView().hideLoading();
        }
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        mWeatherDataProvider.loadDataWithSource(item, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable e) {
                // On failure any cached weather passed in is shown again, using mAppUnits.
                if (getMvpView() != null) {
                    if (weather != null) {
                        getMvpView().setWeatherForView(weather, mAppUnits);
                    }
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onNext(Weather result) {
                // A null result leaves the screen as it was, including the loading indicator.
                if (getMvpView() != null && result != null) {
                    AppUnits units = mDataHelper.getUnitSetting();
                    getMvpView().setWeatherForView(result, units);
                    getMvpView().hideLoading();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * If no view is attached, getWeatherDataByAddress returns before any lookup or request; each
     * call starts a new fetch for the first address.
     */
    public void initData() {
        if (mDataHelper.isEnableCurrentLocation()) {
            mListAddress.clear();
            mListAddress.addAll(mDataHelper.getListAddressLocation());
        } else {
            mListAddress.clear();
            mListAddress.addAll(mDataHelper.getListAddressWithOutCurrentLocation());
        }

        // With no saved addresses nothing is loaded, but the unit setting below is still read.
        if (mListAddress != null && !mListAddress.isEmpty()) {
            Address item = mListAddress.get(0);
            getWeatherDataByAddress(item);
        }
        // Read after the request starts; onError uses this value, while the success path reads
        // units afresh.
        mAppUnits = mDataHelper.getUnitSetting();
    }
}
