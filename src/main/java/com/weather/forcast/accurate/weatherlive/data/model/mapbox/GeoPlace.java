package com.weather.forcast.accurate.weatherlive.data.model.mapbox;

/**
 * A place found by the search, from the bundled cities or from Mapbox.
 */
public class GeoPlace {
    public String address_name;
    public String matching_name;
    public double latitude;
    public double longitude;
}
