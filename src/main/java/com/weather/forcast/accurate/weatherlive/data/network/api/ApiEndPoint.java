/*
 * Holds the base URLs for the weather, air-quality, geocoding and photo services. AppApiHelper
 * appends paths and query parameters to these bases to build its requests.
 */
package com.weather.forcast.accurate.weatherlive.data.network.api;

public final class ApiEndPoint {

    /**
     * weatherbit.io
     */
    public static final String ENDPOINT_CURRENT_WEATHER_BIT = "https://api.weatherbit.io/v2.0/current?";

    /**
     * Like the other weather-bit bases, this ends with '?', so callers append the first parameter
     * without a leading '&'.
     */
    public static final String ENDPOINT_CURRENT_AQI_WEATHER_BIT = "https://api.weatherbit.io/v2.0/current/airquality?";

    public static final String ENDPOINT_HOURLY_WEATHER_BIT = "https://api.weatherbit.io/v2.0/forecast/hourly?";

    public static final String ENDPOINT_DAILY_WEATHER_BIT = "https://api.weatherbit.io/v2.0/forecast/daily?";

    /**
     * accuweather.com
     */

    public static final String ENDPOINT_LOCATIONS_WEATHER =
            "https://api.accuweather.com/locations/v1/topcities/150.json";

    /**
     * Bases that end in '/' expect a numeric location code next, followed by '?apikey='.
     */
    public static final String ENDPOINT_AQI_WEATHER =
            "https://api.accuweather.com/airquality/v2/observations/";

    public static final String ENDPOINT_CURRENTLY_WEATHER =
            "https://api.accuweather.com/currentconditions/v1/";

    public static final String ENDPOINT_DAILY_WEATHER =
            "https://api.accuweather.com/forecasts/v1/daily/15day/";

    public static final String ENDPOINT_HOURLY_WEATHER =
            "https://api.accuweather.com/forecasts/v1/hourly/72hour/";

    /**
     * Ends with '?', so the geoposition lookup appends 'apikey=' directly after it.
     */
    public static final String ENDPOINT_ACCURATE_WEATHER =
            "https://api.accuweather.com/locations/v1/cities/geoposition/search.json?";

    /**
     * DARK SKY
     */
    public static final String ENDPOINT_DARK_SKY =
            "https://api.darksky.net/forecast/";

    /**
     * Only a URL prefix; a full photo address needs host and path parts appended to it.
     */
    public static final String ENDPOINT_FLICKR_PHOTO = "https://farm";

    /**
     * Ends with '?'. getCurrentAddressFromGooglePlaceV2ApiCall writes its own literal URL instead
     * of using this constant.
     */
    public static final String ENDPOINT_GOOGLE_MAP_PLACE =
            "https://maps.googleapis.com/maps/api/geocode/json?";

    /**
     * mapbox.com
     */
    public static final String ENDPOINT_MAP_BOX_PLACE =
            "https://api.mapbox.com/geocoding/v5/mapbox.places/";

    /**
     * FLICKR
     */
    public static final String ENDPOINT_FLICKR_WALLPAPER =
            "https://api.flickr.com/services/rest/?";
}
