/*
 * Callbacks through which place-search work reports back: search start and failure, autocomplete
 * and popular place lists, a chosen address to fetch weather for, and completion.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;

import java.util.List;

public interface SearchListener {
    void onStartSearch();

    void onSearchFailure();

    void onSuccessAutocompleteGeoPlace(List<GeoPlace> listAddress);

    void handleGetWeatherDataWithAddress(Address address);

    void onFinish();

    void addPopularGeoPlaces(List<GeoPlace> listAddress);
}
