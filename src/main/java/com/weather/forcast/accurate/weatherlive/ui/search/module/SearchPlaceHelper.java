/*
 * Turns text typed into a SearchView into lists of matching places and passes them, with start and
 * failure events, to a SearchListener. Each query is debounced and then tried against three
 * sources in turn: places cached under that query, cities from a bundled JSON file filtered by
 * substring, and the Mapbox places API. The first source that emits answers the query, and asset
 * or network results are saved under the query string. loadCities separately reads and sorts the
 * full city list, which is shown as popular places whenever the search text is cleared. addAddress
 * turns a chosen place into an Address for the listener.
 */
package com.weather.forcast.accurate.weatherlive.ui.search.module;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.geodata.Cities;
import com.weather.forcast.accurate.weatherlive.data.model.geodata.Countries;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.BoxAddress;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.Features;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchListener;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchPlaceHelper {
    private Context mContext;
    /**
     * Receives every outcome: search start, result lists, failures, popular places and the chosen
     * address.
     */
    SearchListener mListener;
    AppApiHelper mApiHelper;
    /**
     * Shared result buffer: buildPlaces and dataFromAsset clear and refill it, and this same list
     * object is emitted downstream, so a later asset or network search changes the list an earlier
     * consumer received.
     */
    List<GeoPlace> listGeoPlace = new ArrayList<>();
    /**
     * Full sorted city list from loadCities; it stays empty until that load delivers and is what
     * blank search text brings back.
     */
    private List<GeoPlace> listGeoPlaceAssets = new ArrayList<>();
    private DataPlaceHelper mDataPlaceHelper;

    public SearchPlaceHelper(Context context, SearchListener listener) {
        mContext = context;
        mListener = listener;
        mApiHelper = new AppApiHelper(context);
        mDataPlaceHelper = new DataPlaceHelper(context);
    }

    /**
     * Text becomes the short name and place_name the matching name, and the coordinate pair is
     * read in GeoJSON order, so [105.8, 21.0] gives longitude 105.8 and latitude 21.0.
     */
    final void buildPlaces(BoxAddress boxAddress) {
        List<Features> featuresList = boxAddress.getFeatures();
        listGeoPlace.clear();
        for (int i = 0; i < featuresList.size(); i++) {
            Features categoryBean = featuresList.get(i);
            GeoPlace address = new GeoPlace();
            address.address_name = categoryBean.getText();
            address.latitude = categoryBean.getGeometry().getCoordinates().get(1);
            address.longitude = categoryBean.getGeometry().getCoordinates().get(0);
            address.matching_name = categoryBean.getPlace_name();
            listGeoPlace.add(address);
        }
    }

    /**
     * Reloads the countries file on every call and compares codes ignoring case, so "vn" matches
     * an entry coded "VN"; with no match it returns an empty string and the address ends in ", "
     * with nothing after it.
     */
    private String countriesName(String name) {
        List<Countries> listCountry = getCountriesFromAsset();
        String country = "";
        for (int i = 0; i < listCountry.size(); i++) {
            if (name.equalsIgnoreCase(listCountry.get(i).code)) {
                country = listCountry.get(i).name;
                break;
            }
        }
        return country;
    }

    private Observable<List<GeoPlace>> dataFromAsset(final String address) {
        return Observable.create(emitter -> {
            try {
                List<Cities> cities = Utils.toList(Utils.loadJSONFromAsset(mContext, "location/cities.json"), Cities.class);
                List<GeoPlace> listData = new ArrayList<>();
                for (int i = 0; i < cities.size(); i++) {
                    GeoPlace place = new GeoPlace();
                    // The name and the matching name are both the city name, a comma and the
                    // country's full name, but only address_name is matched.
                    place.address_name = cities.get(i).name + ", " + countriesName(cities.get(i).country);
                    place.latitude = cities.get(i).lat;
                    place.longitude = cities.get(i).lng;
                    place.matching_name = cities.get(i).name + ", " + countriesName(cities.get(i).country);
                    listData.add(place);
                }

                // The list is emitted only when it is non-empty, so an empty match lets concat
                // fall through to the next source.
                listGeoPlace.clear();
                for (int i = 0; i < listData.size(); i++) {
                    if (isMatch(listData.get(i).address_name, address)) {
                        listGeoPlace.add(listData.get(i));
                    }
                }
                if (!CollectionUtils.isEmpty(listGeoPlace)) {
                    emitter.onNext(listGeoPlace);
                }
                emitter.onComplete();
            } catch (Exception e) {
                // Any read or parse failure completes the stream instead of raising an error,
                // which also lets concat move on to the network.
                emitter.onComplete();
            }
        });
    }

    private Observable<List<GeoPlace>> dataFromCache(String address) {
        return Observable.create(emitter -> {
            try {
                // Reads what was saved under this exact query string and filters it again with
                // isMatch. Like the asset source, it emits only a non-empty list and turns any
                // exception into plain completion.
                List<GeoPlace> listData = mDataPlaceHelper.getListData(GeoPlace.class, address);
                List<GeoPlace> list = new ArrayList<>();
                for (int i = 0; i < listData.size(); i++) {
                    if (isMatch(listData.get(i).address_name, address)) {
                        list.add(listData.get(i));
                    }
                }

                if (!CollectionUtils.isEmpty(list)) {
                    emitter.onNext(list);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onComplete();
            }
        });
    }

    // Queries Mapbox with the second key and retries once with the third key on failure.
    private Observable<List<GeoPlace>> dataFromNetwork(final String query) {
        return Observable.create(emitter -> mApiHelper.getAddressFromMapBoxPlaceApiCall(mApiHelper.getKey2MapBox(), query,
                new RequestCallBack() {
                    @Override
                    public void onSuccess(RequestApi requestApi, String response) {
                        if (requestApi.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                            BoxAddress boxAddress = Utils.parserObject(response, BoxAddress.class);
                            buildPlaces(boxAddress);
                            // Skips emitting once downstream has disposed, though buildPlaces has
                            // already refilled the shared list.
                            if (!emitter.isDisposed()) {
                                emitter.onNext(listGeoPlace);
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestApi requestApi, String message) {
                        if (requestApi.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                            // The first failure retries the same query once with the third key. A
                            // second failure completes without a value and reports onSearchFailure
                            // directly, so the observer's onNext is never called.
                            mApiHelper.getAddressFromMapBoxPlaceApiCall(mApiHelper.getKey3MapBox(), query, new RequestCallBack() {
                                @Override
                                public void onSuccess(RequestApi requestApi, String response) {
                                    if (requestApi.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                                        BoxAddress boxAddress = Utils.parserObject(response, BoxAddress.class);
                                        buildPlaces(boxAddress);
                                        if (!emitter.isDisposed()) {
                                            emitter.onNext(listGeoPlace);
                                            emitter.onComplete();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(RequestApi requestApi, String message) {
                                    if (requestApi.equals(RequestApi.API_PLACE_MAP_BOOK)) {
                                        if (!emitter.isDisposed()) {
                                            emitter.onComplete();
                                        }
                                        if (mListener != null) {
                                            mListener.onSearchFailure();
                                        }
                                    }
                                }
                            });
                        }
                    }
                }));
    }

    // Tries cache, then bundled assets, then the network; the first emitted result wins.
    private void doSearchWork(String s) {
        DebugLog.logd("doSearchWork :: " + s);
        // concat subscribes to each source only after the previous one completes, and firstElement
        // disposes the chain after the first list. The network is therefore contacted only when
        // both cache and assets emit nothing. Sources start on the io scheduler, and results reach
        // the listener on the main thread.
        Observable.concat(
                getDataFromCache(s),
                getDataFromAsset(s),
                getDataFromNetWork(s)
        )
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .subscribe(getObserver());
    }

    /**
     * Adapts the view's query callbacks into a stream of strings, using a new subject on each
     * call; setting the listener replaces any listener the view had before.
     */
    private Observable<String> fromSearchView(SearchView searchView) {
        PublishSubject<String> subject = PublishSubject.create();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (mListener != null) {
                    mListener.onStartSearch();
                }
                // Submit emits the text without the blank check that text changes apply.
                subject.onNext(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Blank or whitespace-only text is not emitted; the stored popular city list is
                // shown again instead.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    if (mListener != null) {
                        mListener.onStartSearch();
                    }
                    subject.onNext(s);
                } else {
                    mListener.addPopularGeoPlaces(listGeoPlaceAssets);
                }
                return true;
            }
        });

        return subject;
    }

    private List<Countries> getCountriesFromAsset() {
        try {
            return Utils.toList(Utils.loadJSONFromAsset(mContext, "location/countries.json"), Countries.class);
        } catch (IOException e) {
            // Returns null rather than an empty list when the file cannot be read.
            return null;
        }
    }

    private Observable<List<GeoPlace>> getDataFromAsset(String s) {
        // Saving asset matches under the raw query lets the next identical query be answered by
        // dataFromCache.
        return dataFromAsset(s).doOnNext(geoPlaces -> mDataPlaceHelper.saveList(geoPlaces, s));
    }

    private Observable<List<GeoPlace>> getDataFromCache(String s) {
        return dataFromCache(s);
    }

    private Observable<List<GeoPlace>> getDataFromNetWork(String s) {
        return dataFromNetwork(s).doOnNext(geoPlaces -> mDataPlaceHelper.saveList(geoPlaces, s));
    }

    private Observable<List<GeoPlace>> getGeoPlaceObservable() {
        return Observable.create(emitter -> {
            try {
                List<Cities> citiesList = Utils.toList(Utils.loadJSONFromAsset(mContext, "location/cities.json"), Cities.class);
                List<GeoPlace> list = new ArrayList<>();
                for (int i = 0; i < citiesList.size(); i++) {
                    GeoPlace place = new GeoPlace();
                    place.address_name = citiesList.get(i).name + ", " + countriesName(citiesList.get(i).country);
                    place.latitude = citiesList.get(i).lat;
                    place.longitude = citiesList.get(i).lng;
                    place.matching_name = citiesList.get(i).name + ", " + countriesName(citiesList.get(i).country);
                    list.add(place);
                }
                // Sorts by address_name ignoring case, so the popular list is alphabetical. Unlike
                // the asset search, a read failure here goes to onError.
                Collections.sort(list, (geoPlace, t1) -> geoPlace.address_name.compareToIgnoreCase(t1.address_name));
                emitter.onNext(list);
                emitter.onComplete();
            } catch (IOException e) {
                emitter.onError(e);
            }
        });
    }

    private Observer<List<GeoPlace>> getObserver() {
        return new Observer<List<GeoPlace>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<GeoPlace> geoPlaces) {
                // Runs at most once per search, because firstElement yields a single list.
                mListener.onSuccessAutocompleteGeoPlace(geoPlaces);
            }

            @Override
            public void onError(Throwable e) {
                // Errors that escape the sources, such as one thrown by saveList in doOnNext, end
                // here and are reported as a search failure.
                mListener.onSearchFailure();
            }

            @Override
            public void onComplete() {
                DebugLog.logd("onComplete");
            }
        };
    }

    /**
     * Only the query is trimmed before the case-insensitive substring test, so "lon " matches
     * "London, ..." and an empty query matches every place.
     */
    private boolean isMatch(String text, String address) {
        return text.toLowerCase().contains(address.trim().toLowerCase());
    }

    public void addAddress(GeoPlace place) {
        Address address = new Address();
        address.formatted_address = place.address_name;
        address.isCurrentAddress = false;
        address.latitude = place.latitude;
        address.longitude = place.longitude;
        // The current time in milliseconds serves as the id.
        address.setId(System.currentTimeMillis());
        if (mListener != null) {
            mListener.handleGetWeatherDataWithAddress(address);
        }
    }

    public void automationSearchPlaceApi(SearchView searchView) {
        // Waits until the text has stayed unchanged for two seconds, then drops it if it equals
        // the last query sent. Typing "lon" and then quickly "lond" yields one search, for "lond".
        fromSearchView(searchView)
                .debounce(2, TimeUnit.SECONDS)
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String searchText) throws Exception {
                        if (mListener != null) {
                            // onStartSearch has already fired for each keystroke in fromSearchView
                            // and fires again here when the debounced query is searched.
                            mListener.onStartSearch();
                        }
                        doSearchWork(searchText);
                    }
                });
    }

    public void loadCities() {
        getGeoPlaceObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GeoPlace>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<GeoPlace> geoPlaces) {
                        // Replaces the stored copy used when the text is cleared, then shows the
                        // list at once; errors are ignored, which leaves the popular list empty.
                        listGeoPlaceAssets.clear();
                        listGeoPlaceAssets.addAll(geoPlaces);
                        if (mListener != null) {
                            mListener.addPopularGeoPlaces(geoPlaces);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
