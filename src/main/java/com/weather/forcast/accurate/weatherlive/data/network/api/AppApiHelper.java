/*
 * Builds request URLs for weather, geocoding and photo services and queues them on the shared
 * BaseRequestQueue as VolleyRequests. The geoposition lookup goes through AndroidNetworking
 * instead. Every result reaches a RequestCallBack tagged with a RequestApi. Keys and base URLs
 * come first from the remote config that AppPreferences holds (getUapps), mostly passed through
 * AppPreferences.getApp3 with RemoteConfigFetcher.getStApp3 of the android key. When those are
 * empty, they fall back to Base64-decoded strings from the native api-jni methods. The isDecrypt
 * field is shared state: a weather call sets it and requestWeatherApi copies it onto the request
 * inside the same synchronized call.
 */
package com.weather.forcast.accurate.weatherlive.data.network.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.core.support.baselib.AppPreferences;
import com.core.support.baselib.RemoteConfigFetcher;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.network.BaseRequestQueue;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.VolleyRequest;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class AppApiHelper {

    static {
        // Loads the native library once, when the class is initialized. A load failure is only
        // logged, so the class still loads, but every native method below then throws
        // UnsatisfiedLinkError when called.
        try {
            System.loadLibrary("api-jni");
        } catch (Exception | UnsatisfiedLinkError e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Each native method returns Base64 text that is run through Utils.decodeBase64 before use,
     * giving the fallback keys and endpoints.
     */
    public native String stringEncrypt();

    public native String stringDecrypt();

    public native String stringKey();

    public native String stringWeather();

    public native String stringGeocoder();

    public native String stringKeyWeatherLocal();

    public native String stringIpFind();

    /**
     * Read once, when each helper is constructed, from the app-wide context rather than mContext,
     * defaulting to "en". It is sent as the lang or language parameter of the weather-bit and
     * accurate-weather calls. A later language change only reaches helpers created afterwards,
     * unless this public field is reassigned.
     */
    public String countryCode = PreferencesHelper.getInstances()
            .getStringSPR("KEY_LANGUAGE_ACCURATE", BaseApp.getAppContext(), "en");


    private Context mContext;

    /**
     * mContext is only used to reach AppPreferences; the countryCode initializer does not use it.
     */
    public AppApiHelper(Context context) {
        mContext = context;
    }

    /**
     * Set by buildEndpointWeather and getWeatherDataDarkSkyApiCall just before requestWeatherApi
     * reads it. It is true only on the control-value-4 path.
     */
    private boolean isDecrypt = false;


    /**
     * Returns "" when no remote config is loaded; otherwise link1 is used as stored, with no
     * getApp3 step.
     */
    private String getKeyGeoCodeGoogle() {
        if (AppPreferences.getInstance(mContext).getUapps() == null) return "";
        return AppPreferences.getInstance(mContext).getUapps().getLink1();
    }

    /**
     * The pairing is crossed: getKeyEncrypt decodes stringDecrypt, and getKeyDecrypt below decodes
     * stringEncrypt.
     */
    private String getKeyEncrypt() {
        return Utils.decodeBase64(stringDecrypt());
    }

    /**
     * Supplies the key attached to every weather request; it calls native code, so it can throw
     * UnsatisfiedLinkError.
     */
    private String getKeyDecrypt() {
        return Utils.decodeBase64(stringEncrypt());
    }

    /**
     * Chooses the weather URL form. It returns 4 when the config or control1 is missing; otherwise
     * it parses control1 as an int. A non-numeric value therefore throws NumberFormatException,
     * which the weather callers do not catch.
     */
    private int remoteEndpoint() {
        if (AppPreferences.getInstance(mContext).getUapps() == null
                || AppPreferences.getInstance(mContext).getUapps().getControl1() == null) {
            return 4;
        }
        return Integer.parseInt(AppPreferences.getInstance(mContext).getUapps().getControl1());
    }

    /**
     * Native fallback base URL. Callers append 'darksky/...' directly to it.
     */
    private String endpointWeatherLocal() {
        String pathStr = "";
        pathStr += Utils.decodeBase64(stringWeather());
        return pathStr;
    }

    /**
     * Remote base URL: linkdata passed through getApp3 with the android-key value. It returns ""
     * without config, which makes callers switch to endpointWeatherLocal.
     */
    private String endpointWeatherFromSdk() {
        if (AppPreferences.getInstance(mContext).getUapps() == null) return "";
        String androidKey = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        return AppPreferences.getApp3(AppPreferences.getInstance(mContext).getUapps().getLinkdata(),
                RemoteConfigFetcher.getStApp3(androidKey));
    }

    /**
     * Same derivation as endpointWeatherFromSdk, but from key1. The result is used as the path key
     * in the Dark Sky URL.
     */
    private String buildWeatherKey() {
        if (AppPreferences.getInstance(mContext).getUapps() == null) return "";
        String androidKey = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        return AppPreferences.getApp3(AppPreferences.getInstance(mContext).getUapps().getKey1(),
                RemoteConfigFetcher.getStApp3(androidKey));
    }

    /**
     * Example with lat "1.5" and lng "2.25": type 4 gives <base>darksky/3days?lat=1.5&lng=2.25 and
     * turns decryption on. Any other type gives ENDPOINT_DARK_SKY + key + "/1.5,2.25?units=si"
     * with decryption off.
     */
    private String buildEndpointWeather(String lat, String lng) {
        StringBuilder url = new StringBuilder();
        String endpointSdk = endpointWeatherFromSdk();

        int type = remoteEndpoint();

        if (type == 4) {
            isDecrypt = true;
            // The remote base is preferred; the native one is used only when the remote one is
            // empty.
            if (TextUtils.isEmpty(endpointSdk)) {
                url.append(endpointWeatherLocal() + "darksky/3days?");
            } else {
                url.append(endpointSdk + "darksky/3days?");
            }

            url.append("lat=" + lat);
            url.append("&");
            url.append("lng=" + lng);

        } else {
            isDecrypt = false;

            String key = buildWeatherKey();
            // An empty remote key falls back to the native key, so this branch can also throw
            // UnsatisfiedLinkError.
            if (TextUtils.isEmpty(key)) {
                key = Utils.decodeBase64(stringKey());
            }
            url.append(ApiEndPoint.ENDPOINT_DARK_SKY + key + "/");
            url.append(lat);
            url.append(",");
            url.append(lng);

            url.append("?units=si");
        }
        return url.toString();
    }

    /**
     * Returns "" when the config or its android key is missing; otherwise link2 passed through
     * getApp3. It is recomputed on every call and inserted unencoded as the apikey parameter of
     * each accurate-weather URL.
     */
    public String getKeyAccurate() {

        if (AppPreferences.getInstance(mContext).getUapps() == null || TextUtils
                .isEmpty(AppPreferences.getInstance(mContext).getUapps().getAndroidkey()))
            return "";

        String androidKey = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        String key = AppPreferences.getInstance(mContext).getUapps().getLink2();
        key = AppPreferences.getApp3(key, RemoteConfigFetcher.getStApp3(androidKey));
        return key;
    }

    /**
     * Same rule as getKeyAccurate, but read from key3. The four weather-bit calls use it as their
     * key parameter.
     */
    public String getKey_weather_bit() {
        if (AppPreferences.getInstance(mContext).getUapps() == null || TextUtils
                .isEmpty(AppPreferences.getInstance(mContext).getUapps().getAndroidkey()))
            return "";
        String androidKey = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        String key = AppPreferences.getInstance(mContext).getUapps().getKey3();
        key = AppPreferences.getApp3(key, RemoteConfigFetcher.getStApp3(androidKey));
        return key;
    }

    /**
     * Returns key2 as stored, with no getApp3 step; returns "" without config.
     */
    public String getKey2MapBox() {
        if (AppPreferences.getInstance(mContext).getUapps() == null) return "";
        return AppPreferences.getInstance(mContext).getUapps().getKey2();
    }

    /**
     * Returns key3 raw, whereas getKey_weather_bit passes the same field through getApp3.
     */
    public String getKey3MapBox() {
        if (AppPreferences.getInstance(mContext).getUapps() == null) return "";
        return AppPreferences.getInstance(mContext).getUapps().getKey3();
    }

    /**
     * Get address from Google Place API
     */

    public synchronized void getCurrentAddressFromGooglePlaceV2ApiCall(final double lat, final double lng,
                                                                       final RequestCallBack callBack) {
        // Uses a literal URL instead of remote config. Coordinates use Java's double formatting,
        // so 10.5 and 106.25 give &latlng=10.5,106.25.
        String url = "https://maps.googleapis.com/maps/api/geocode/json?sensor=true";
        String finalKey = "&key=" + getKeyGeoCodeGoogle();

        String latLngParam = "&latlng=" + lat + "," + lng;
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url + finalKey + latLngParam, RequestApi.API_PLACE_GOOGLE, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public synchronized void getCurrentAddressFromGooglePlaceApiCall(final double lat,
                                                                     final double lng,
                                                                     final RequestCallBack callBack) {
        // Takes the base from the remote mesageNote, falling back to the native geocoder string
        // when the result is empty. The '&latlng' appended below assumes the base already carries
        // a query string.
        String endpoint = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        endpoint = AppPreferences.getApp3(AppPreferences.getInstance(mContext).getUapps().getMesageNote(),
                RemoteConfigFetcher.getStApp3(endpoint));
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = Utils.decodeBase64(stringGeocoder());
        }

        StringBuilder url = new StringBuilder(endpoint);
        url.append("&latlng=" + lat + "," + lng);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_PLACE_GOOGLE, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }


    public synchronized void getCurrentAddressWithLatLngMapBoxApiCall(double lat, double lng,
                                                                      String token, RequestCallBack callBack) {
        // Longitude goes before latitude in the path: lat 10.5 and lng 106.25 give
        // .../106.25,10.5.json?&access_token=<token>.
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_MAP_BOX_PLACE).append(lng + "," + lat);
        url.append(".json").
                append("?&access_token=" + token);

        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_PLACE_MAP_BOOK, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);
    }


    public synchronized void getAddressFromMapBoxPlaceApiCall(String token, String place, RequestCallBack callBack) {
        // The place text is URL-decoded and then placed in the path as it stands.
        place = Utils.urlDecodeString(place);
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_MAP_BOX_PLACE).append(place);
        url.append(".json").
                append("?&access_token=" + token);

        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_PLACE_MAP_BOOK, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);
    }

    public synchronized void getCurrentAddressFromIpFindApiCall(RequestCallBack callBack) {
        // When no remote config is loaded, this returns without queuing anything and never calls
        // back.
        if (AppPreferences.getInstance(mContext).getUapps() == null) return;
        String endpoint = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        endpoint = AppPreferences.getApp3(AppPreferences.getInstance(mContext).getUapps().getUrlNote(),
                RemoteConfigFetcher.getStApp3(endpoint));
        if (TextUtils.isEmpty(endpoint)) {
            endpoint = Utils.decodeBase64(stringIpFind());
        }
        // The endpoint is the whole URL; no parameters are added to it.
        StringBuilder url = new StringBuilder(endpoint);
        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_IP_FIND_LOCATION, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);
    }

    public synchronized void getWallpaperFromFlickrApiCall(String latitude, String longitude,
                                                           String currentTime, String currentCondition,
                                                           String searchWord, RequestCallBack callBack) {

        // The weather condition is mapped to a search phrase and URL-encoded. The other values go
        // in as given: searchWord as group_id and currentTime as tags.
        String text = WeatherUtils.getTextQueryWeather(currentCondition);
        text = Utils.urlEncodeString(text);
        String params = "&group_id=" + searchWord +
                "&text=" + text +
                "&lat=" +
                latitude +
                "&lng=" + longitude +
                "&tags=" + currentTime;

        final String url = ApiEndPoint.ENDPOINT_FLICKR_WALLPAPER +
                "method=flickr.photos.search" +
                "&api_key=YOUR_FLICKR_API_KEY" +
                params +
                "&format=json&nojsoncallback=1";


        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url, RequestApi.API_WALLPAPER_DATA, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);

    }

    public void getCurrentForecastWeatherBitApi(double lat, double lng, RequestCallBack callBack) {
            // Example: lat 10.5, lng 106.25 and lang en give
            // current?lat=10.5&lon=106.25&key=<key>&lang=en.
            StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_CURRENT_WEATHER_BIT);
        String endParam = "lat=" + lat +
                "&lon=" + lng +
                "&key=" + getKey_weather_bit() +
                "&lang=" + countryCode;
        url.append(endParam);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_CURRENT_BIT, callBack);
        // All four weather-bit calls and the time-machine call run clearCache on the shared queue
        // before adding their request; the accurate-weather calls do not.
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getDailyForecastWeatherBitApi(double lat, double lng, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_DAILY_WEATHER_BIT);
        String endParam = "lat=" + lat +
                "&lon=" + lng +
                "&key=" + getKey_weather_bit() +
                "&lang=" + countryCode +
                "&days=" + "16";
        url.append(endParam);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_DAILY_BIT, callBack);
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getHourlyForecastWeatherBitApi(double lat, double lng, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_HOURLY_WEATHER_BIT);
        String endParam = "lat=" + lat +
                "&lon=" + lng +
                "&key=" + getKey_weather_bit() +
                "&lang=" + countryCode +
                "&hours=" + "48";
        url.append(endParam);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_HOURLY_BIT, callBack);
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getCurrentAqiWeatherBitApi(double lat, double lng, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_CURRENT_AQI_WEATHER_BIT);
        String endParam = "lat=" + lat +
                "&lon=" + lng +
                "&key=" + getKey_weather_bit() +
                "&lang=" + countryCode;
        url.append(endParam);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_AQI_BIT, callBack);
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    /**
     * code is the numeric location key placed in the path; for example, 1234 gives
     * .../currentconditions/v1/1234?apikey=<key>&language=en&details=true&getphotos=true.
     */
    public void getCurrentlyForecastAccurateApi(long code, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_CURRENTLY_WEATHER);
        url.append(code + "?apikey=" + getKeyAccurate() + "&language=" + countryCode + "&details=true&getphotos=true");
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_CURRENTLY_WEATHER, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getDailyForecastAccurateApi(long code, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_DAILY_WEATHER);
        url.append(code + "?apikey=" + getKeyAccurate() + "&language=" + countryCode + "&details=true");
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_DAILY_WEATHER, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getHourlyForecastAccurateApi(long code, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_HOURLY_WEATHER);
        url.append(code + "?apikey=" + getKeyAccurate() + "&language=" + countryCode + "&details=true");
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_HOURLY_WEATHER, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    /**
     * Sends no details flag, unlike the current, daily and hourly calls.
     */
    public void getQualityForecastAccurateApi(long code, RequestCallBack callBack) {
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_AQI_WEATHER);
        url.append(code + "?apikey=" + getKeyAccurate() + "&language=" + countryCode);
        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_AQI_WEATHER, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    public void getAddressAccurateWithLatLng(final double lat,
                                             final double lng, final RequestCallBack callBack) {

        // Floors both coordinates to three decimals: 10.76789 becomes 10.767 and -0.1234 becomes
        // -0.124. Nearby positions therefore produce the same query.
        double newLatitude = Math.floor(lat * 1e3) / 1e3;
        double newLongitude = Math.floor(lng * 1e3) / 1e3;
        StringBuilder params = new StringBuilder();
        params.append(ApiEndPoint.ENDPOINT_ACCURATE_WEATHER);
        params.append("apikey=" + getKeyAccurate());
        params.append("&q=" + newLatitude + "," + newLongitude);
        params.append("&language=" + countryCode);

        // Runs at low priority outside the Volley queue and tags both outcomes API_GET_ADDRESS. On
        // error, only the error detail reaches the callback; the error body is only logged.
        AndroidNetworking.get(params.toString())
                .setPriority(Priority.LOW)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        callBack.onSuccess(RequestApi.API_GET_ADDRESS, response);
                    }

                    @Override
                    public void onError(ANError error) {
                        DebugLog.logd("onError :: " + error.getErrorDetail() + ":: " + error.getErrorBody());
                        callBack.onFailure(RequestApi.API_GET_ADDRESS, error.getErrorDetail());
                    }
                });
    }

    public void getPlaceFromAccurate(RequestCallBack callBack) {
        StringBuilder url = new StringBuilder();
        url.append(ApiEndPoint.ENDPOINT_LOCATIONS_WEATHER);
        // ENDPOINT_LOCATIONS_WEATHER has no '?', so this call supplies it with '?apikey='.
        final String params = "?apikey=" + getKeyAccurate();
        url.append(params);
        url.append("&language=" + countryCode);
        url.append("&details=true");

        VolleyRequest<String> yourImagesRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_LOCATIONS_ACCURATE, callBack);
        BaseRequestQueue.getInstance().addToRequestQueue(yourImagesRequest);
    }

    /**
     * DARK SKY
     */
    public synchronized void getWeatherDataDarkSkyApiCall(double lat, double lng,
                                                          final RequestCallBack callBack) {

        // Uses the same three-decimal floor as the address lookup.
        double newLatitude = Math.floor(lat * 1e3) / 1e3;
        double newLongitude = Math.floor(lng * 1e3) / 1e3;
        // Decryption is always off here, and the key comes only from remote config, with no native
        // fallback.
        isDecrypt = false;
        String key = buildWeatherKey();
        StringBuilder url = new StringBuilder(ApiEndPoint.ENDPOINT_DARK_SKY + key + "/");
        String params = newLatitude + "," + newLongitude + "?units=si";
        final String urlLatest = url.toString() + params;
        // The native call that can throw here is getKeyDecrypt, inside requestWeatherApi; it runs
        // even though decryption is off.
        try {
            requestWeatherApi(urlLatest,
                    callBack);
        } catch (UnsatisfiedLinkError e) {
            // Without the api-jni library the request cannot be built, so it fails as a request.
            callBack.onFailure(RequestApi.API_WEATHER_DATA, e.toString());
        }
    }

    public synchronized void getWeatherDataMyApiCall(double lat, double lng,
                                                     final RequestCallBack callBack) {

        double newLatitude = Math.floor(lat * 1e3) / 1e3;
        double newLongitude = Math.floor(lng * 1e3) / 1e3;

        // Both buildEndpointWeather and requestWeatherApi can reach native code, and either
        // UnsatisfiedLinkError becomes an API_WEATHER_DATA failure. Other exceptions, such as
        // NumberFormatException from remoteEndpoint, propagate to the caller.
        try {
            final String url = buildEndpointWeather(newLatitude + "", newLongitude + "");
            requestWeatherApi(url,
                    callBack);
        } catch (UnsatisfiedLinkError e) {
            callBack.onFailure(RequestApi.API_WEATHER_DATA, e.toString());
        }
    }

    /**
     * Attaches the decoded key and the current isDecrypt flag to the request. Callers must set
     * isDecrypt first within the same synchronized call; otherwise the flag left by the previous
     * weather call is used.
     */
    private synchronized void requestWeatherApi(String url, final RequestCallBack callBack) {
        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url, RequestApi.API_WEATHER_DATA, callBack);
        volleyRequest.setKeyDecrypt(getKeyDecrypt());
        volleyRequest.setBooleanDecrypt(isDecrypt);
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);

    }

    public synchronized void getWeatherTimeMachineApiCall(double lat, double lng,
                                                          long timestamp,
                                                          final RequestCallBack callBack) {
        // Applies the same three-decimal floor as the other weather calls.
        double newLatitude = Math.floor(lat * 1e3) / 1e3;
        double newLongitude = Math.floor(lng * 1e3) / 1e3;

        String spath;
        String keyDecrypt;
        // Resolves every native-dependent value before building the URL. A missing library
        // therefore returns early with one failure callback, and nothing is queued.
        try {
            spath = endpointWeatherFromSdk();
            if (TextUtils.isEmpty(spath)) {
                spath = endpointWeatherLocal();
            }
            keyDecrypt = getKeyDecrypt();
        } catch (UnsatisfiedLinkError error) {
            // Without the native library there is no endpoint or key, so the request fails.
            callBack.onFailure(RequestApi.API_WEATHER_MACHINE_DATA, error.toString());
            return;
        }
        String endPointPath = spath;
        // Example: base B, lat 10.5, lng 106.25 and timestamp 1000 give
        // Bdarksky/timemachine?lat=10.5&lng=106.25&time=1000; the timestamp is passed through
        // unchanged.
        StringBuilder url = new StringBuilder(endPointPath + "darksky/timemachine?");
        url.append("lat=" + newLatitude);
        url.append("&");
        url.append("lng=" + newLongitude);
        url.append("&");
        url.append("time=" + timestamp);

        VolleyRequest<String> volleyRequest = new VolleyRequest<>(Request.Method.GET,
                url.toString(), RequestApi.API_WEATHER_MACHINE_DATA, callBack);
        volleyRequest.setKeyDecrypt(keyDecrypt);
        // Decryption is always on here, whatever remoteEndpoint returns; isDecrypt is neither read
        // nor changed.
        volleyRequest.setBooleanDecrypt(true);
        BaseRequestQueue.getInstance().clearCache();
        BaseRequestQueue.getInstance().addToRequestQueue(volleyRequest);
    }
}
