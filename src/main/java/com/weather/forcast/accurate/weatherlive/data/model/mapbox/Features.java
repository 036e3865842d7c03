package com.weather.forcast.accurate.weatherlive.data.model.mapbox;

import java.util.List;

/**
 * One place of a Mapbox geocoding answer: its short name, its full name and its point.
 */
public class Features {

    private String text;
    private String place_name;
    private Geometry geometry;

    public String getText() {
        return text;
    }

    public String getPlace_name() {
        return place_name;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    /**
     * A GeoJSON point: coordinates are [longitude, latitude].
     */
    public static class Geometry {

        private List<Double> coordinates;

        public List<Double> getCoordinates() {
            return coordinates;
        }
    }
}
