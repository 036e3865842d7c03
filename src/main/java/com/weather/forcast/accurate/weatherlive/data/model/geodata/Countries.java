package com.weather.forcast.accurate.weatherlive.data.model.geodata;

/**
 * One country of the bundled assets/location/countries.json.
 */
public class Countries {
    public String code;
    public String name;
}
