package com.weather.forcast.accurate.weatherlive.data.model.geodata;

/**
 * One city of the bundled assets/location/cities.json; country is a code of countries.json.
 */
public class Cities {
    public String name;
    public String country;
    public double lat;
    public double lng;
}
