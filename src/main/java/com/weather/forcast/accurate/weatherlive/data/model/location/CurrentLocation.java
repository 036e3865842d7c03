package com.weather.forcast.accurate.weatherlive.data.model.location;

import java.util.List;

/**
 * A Google reverse geocoding answer; results is null when the response has none.
 */
public class CurrentLocation {

    private List<AddressLocation> results;

    public List<AddressLocation> getResults() {
        return results;
    }
}
