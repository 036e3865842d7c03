package com.weather.forcast.accurate.weatherlive.data.model.mapbox;

import java.util.List;

/**
 * A Mapbox geocoding answer (a GeoJSON feature collection).
 */
public class BoxAddress {

    private List<Features> features;

    public List<Features> getFeatures() {
        return features;
    }
}
