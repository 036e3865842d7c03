/*
 * Connects the search screen to the place-search helper, the local address database and the
 * weather loader. The helper is given this presenter as its SearchListener, and most listener
 * callbacks forward to the attached view only when getMvpView() is non-null. Choosing a place runs
 * insertAddress, which checks the network and passes the place to the helper; a resolved Address
 * then reaches fetchLocationData, which skips saved duplicates, loads weather behind a progress
 * dialog and, on a result, asks the view to close.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.ui.search.module.SearchPlaceHelper;
import com.weather.forcast.accurate.weatherlive.utils.DialogUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchMvp> implements SearchListener {
    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    private SearchPlaceHelper mSearchHelper;
    private WeatherDataProvider mWeatherDataProvider;

    public SearchPresenter(Context context) {
        this.mContext = context;
        this.mDatabaseHelper = new DatabaseHelper(this.mContext);
        this.mSearchHelper = new SearchPlaceHelper(this.mContext, this);
        this.mWeatherDataProvider = new WeatherDataProvider(this.mContext);
    }

    /**
     * The database duplicate check comes before any loading: a saved address only gets a toast,
     * and the screen stays open.
     */
    private void fetchLocationData(Address address) {
        if (mDatabaseHelper.isExistAddress(address)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_exist_address));
        } else {
            Utils.dismissCurrentDialog();
            Utils.showProgress(mContext, mContext.getString(R.string.lbl_fetch_location_data));
            mWeatherDataProvider.loadDataWithSource(address, new WeatherDataProvider.WeatherDataObserver() {
                // Nothing to do here; the progress dialog is dismissed in onNext or onError.
                public void onComplete() {
                }

                // Shows the error dialog and drops the progress dialog, leaving the screen open so
                // another place can be picked.
                public void onError(Throwable throwable) {
                    DialogUtils.showDialogErrorWeatherData(mContext);
                    Utils.dismissCurrentDialog();
                }

                // Each emitted Weather dismisses the dialog and asks the view to finish; the null
                // check skips this if the view has detached meanwhile.
                public void onNext(Weather weatherData) {
                    Utils.dismissCurrentDialog();
                    if (getMvpView() != null) {
                        getMvpView().finishSearchActivity();
                    }
                }
            });
        }
    }

    /**
     * Unlike the autocomplete callback, this leaves the popular-location header visible above the
     * list.
     */
    public void addPopularGeoPlaces(List<GeoPlace> listAddress) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().setDataForViews(listAddress);
        }
    }

    public void handleGetWeatherDataWithAddress(Address address) {
        fetchLocationData(address);
    }

    /**
     * When offline, only a toast is shown and the helper is never called.
     */
    public void insertAddress(GeoPlace address) {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        } else {
            mSearchHelper.addAddress(address);
        }
    }

    /**
     * Calls getMvpView() without a null check, so it must run after attachView, as onViewCreated
     * does.
     */
    public void loadCities() {
        getMvpView().showLoading();
        mSearchHelper.loadCities();
    }

    public void onFinish() {
    }

    public void onSearchFailure() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSearchFailure();
        }
    }

    public void onStartSearch() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Hides the popular header because the list now holds matches for the typed query, not popular
     * cities.
     */
    public void onSuccessAutocompleteGeoPlace(List<GeoPlace> listAddress) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().hidePopularLocation();
            getMvpView().setDataForViews(listAddress);
        }
    }

    public void searchLocation(SearchView sv) {
        mSearchHelper.automationSearchPlaceApi(sv);
    }
}
