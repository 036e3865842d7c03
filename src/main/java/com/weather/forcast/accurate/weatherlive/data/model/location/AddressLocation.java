package com.weather.forcast.accurate.weatherlive.data.model.location;

/**
 * One result of a Google geocoding answer.
 */
public class AddressLocation {

    private String formatted_address;

    public String getFormatted_address() {
        return formatted_address;
    }
}
