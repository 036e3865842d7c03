// Stand-in for the Aeris weather map SDK (repackaged under com.weather.map): its tile service is not here.
package com.weather.map.core.communication;

/**
 * The SDK's constants.
 */
public final class Aeris {
    public static final String BASE_SECURE_URL = "https://api.aerisapi.com/";

    private Aeris() {
    }
}
