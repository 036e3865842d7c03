/*
 * View contract the search presenter drives: show places, report a failed search, hide the popular
 * header, close after saving.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseMvpView;

import java.util.List;

public interface SearchMvp extends BaseMvpView {
    void setDataForViews(List<GeoPlace> address);

    void finishSearchActivity();

    void onSearchFailure();

    void hidePopularLocation();
}
