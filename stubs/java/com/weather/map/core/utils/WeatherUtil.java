// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.utils;

/**
 * Formats weather values.
 */
public final class WeatherUtil {

    private WeatherUtil() {
    }

    public static String appendDegree(String value) {
        return value + "\u00B0";
    }
}
