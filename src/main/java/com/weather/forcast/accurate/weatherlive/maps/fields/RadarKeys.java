/*
 * Holds the fragment argument keys and the radar source names stored under KEY_RADAR_SOURCE.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

public interface RadarKeys {
    String KEY_RADAR_SOURCE = "KEY_RADAR_SOURCE";
    String KEY_ID_ADDRESS = "KEY_ID_ADDRESS";
    String RADAR_DARK_SKY = "RADAR_DARK_SKY";
    String RADAR_NOAA = "RADAR_NOAA";
    String RADAR_WINDY = "RADAR_WINDY";
}
