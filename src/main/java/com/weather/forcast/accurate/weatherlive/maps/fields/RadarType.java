/*
 * Lists the weather map layer kinds, ranging from temperature and wind to waves, currents and
 * clouds.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

public enum RadarType {
    TEMPERATURE,
    APPARENT_TEMPERATURE,
    RADAR,
    PRECIPITATION_RATE,
    WIND_SPEED,
    WIND_GUST,
    DEW_POINT,
    UV_INDEX,
    SEA_LEVEL_PRESSURE,
    OZONE,
    EMOJI,
    HUMIDITY,
    WAVES,
    CURRENTS,
    PRESSURE,
    CLOUDS,
}
