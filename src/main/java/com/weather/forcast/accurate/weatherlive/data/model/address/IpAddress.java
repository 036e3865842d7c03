package com.weather.forcast.accurate.weatherlive.data.model.address;

/**
 * An IP location lookup's answer: the city, the country and where they are.
 */
public class IpAddress {

    public String city;

    public String country;

    public double latitude;

    public double longitude;
}
