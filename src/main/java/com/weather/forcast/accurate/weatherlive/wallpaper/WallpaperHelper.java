/*
 * Picks a wallpaper URL for a weather record and saves it onto the weather stored under the same
 * address name. The Flickr path works out a time-of-day type from the weather's UTC offset and
 * picks one of four groups at random. It then calls the API asynchronously, and on success it
 * keeps one random photo's URL. getWallpaperFromMyApiCall instead builds the URL at once from a
 * configured prefix, a type name and a name derived from the weather icon. Both paths end in
 * updateWeatherData.
 */
package com.weather.forcast.accurate.weatherlive.wallpaper;

import android.content.Context;

import com.core.support.baselib.AppPreferences;
import com.core.support.baselib.RemoteConfigFetcher;
import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.wallpaper.YahooWallpaper;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.data.network.RequestApi;
import com.weather.forcast.accurate.weatherlive.data.network.RequestCallBack;
import com.weather.forcast.accurate.weatherlive.data.network.api.AppApiHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WallpaperUtils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.Random;

public class WallpaperHelper {

    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    private AppApiHelper mApiHelper;

    public WallpaperHelper(Context context) {
        this.mContext = context;
        this.mDatabaseHelper = new DatabaseHelper(context);
        this.mApiHelper = new AppApiHelper(mContext);
    }

    public Address getAddressById(long addressId) {
        return mDatabaseHelper.getAddressById(addressId);
    }

    /**
     * Maps a group index from 0 to 3 to the group name sent with the request.
     */
    private String getGroupName(int index) {
        return WallpaperUtils.mapWallpaperGroup().get(index);
    }

    public void getWallpaperFromFlikr(final Weather weather, Address mAddress) {
        // The offset is a string of hours turned into milliseconds, for example "7" gives 7 × 3600
        // × 1000 = 25,200,000. A non-numeric offset makes parseFloat throw before any request is
        // sent.
        String typeTime = WeatherUtils.getSummaryTime((int) (Float.parseFloat(weather.getOffset()) * 60.0F * 60.0F * 1000.0F));
        Random random = new Random();
        // nextInt(4) yields 0 to 3, so each call may ask for a different group.
        int typeGroup = random.nextInt(4);
        mApiHelper.getWallpaperFromFlickrApiCall(weather.latitude,
                weather.longitude,
                typeTime,
                weather.getCurrently().getSummary(),
                getGroupName(typeGroup),
                new RequestCallBack() {
                    @Override
                    public void onSuccess(RequestApi api, String response) {
                        // Responses from other APIs are ignored.
                        if (api.equals(RequestApi.API_WALLPAPER_DATA)) {
                            YahooWallpaper wallPaperData = Utils.parserObject(response, YahooWallpaper.class);
                            // A failed parse or an empty photo list leaves the stored wallpaper as
                            // it was.
                            if (wallPaperData != null && !CollectionUtils.isEmpty(wallPaperData.photos.photo)) {
                                Random random = new Random();
                                // The list is non-empty here, so nextInt(size) returns a valid
                                // index from 0 to size − 1.
                                int index = random.nextInt(wallPaperData.photos.photo.size());
                                weather.url_wallpaper = WallpaperUtils.getWallpaperUrl(wallPaperData.photos.photo.get(index));
                                updateWeatherData(weather);
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestApi api, String message) {
                        // Failures change nothing, and the weather keeps its previous wallpaper
                        // URL.
                        if (api.equals(RequestApi.API_WALLPAPER_DATA)) {
                        }
                    }
                });
    }

    /**
     * Builds the URL without any network call and saves it straight away. For typeName "night",
     * the URL is the prefix followed by "night/", the icon-derived name and ".jpg".
     */
    public void getWallpaperFromMyApiCall(Weather weather, String typeName) {
        String urlApp = AppPreferences.getInstance(mContext).getUapps().getAndroidkey();
        // The prefix combines the stored title note with a remote-config value looked up by the
        // stored Android key.
        String prefix = AppPreferences.getApp3(AppPreferences.getInstance(mContext).getUapps()
                .getTitleNote(), RemoteConfigFetcher.getStApp3(urlApp));
        StringBuilder url = new StringBuilder();
        url.append(prefix);
        url.append(typeName);
        url.append("/");
        url.append(WeatherUtils.endsWithBackgroundWeather(weather.getCurrently().getIcon()));
        url.append(".jpg");
        DebugLog.logd("Wallpaper Api :: " + url.toString());
        weather.url_wallpaper = url.toString();
        updateWeatherData(weather);
    }

    public Weather getWeatherByAddressName(String addressName) {
        return mDatabaseHelper.getWeatherWithAddressName(addressName);
    }

    /**
     * Stores the weather's wallpaper URL on the weather saved under its address name, which a
     * newer load may have replaced since; nothing is stored when no weather is saved.
     */
    private void updateWeatherData(Weather weather) {
        Weather saved = mDatabaseHelper.getWeatherWithAddressName(weather.getAddressFormatted());
        if (saved != null) {
            saved.setUrl_wallpaper(weather.getUrl_wallpaper());
            // Only the URL differs from the row just read, so the update writes back that one
            // change.
            ApplicationModules.getInstances().getDaoSession().getWeatherDao().update(saved);
        }
    }
}
