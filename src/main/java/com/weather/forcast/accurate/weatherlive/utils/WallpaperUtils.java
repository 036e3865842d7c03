package com.weather.forcast.accurate.weatherlive.utils;

import android.util.SparseArray;

import com.weather.forcast.accurate.weatherlive.data.model.wallpaper.YahooWallpaper;
import com.weather.forcast.accurate.weatherlive.data.network.api.ApiEndPoint;

/**
 * Flickr side of the wallpaper lookup: the photo groups a search is limited to, and the image URL
 * of a photo that a search returned.
 */
public class WallpaperUtils {

    /**
     * Flickr's weather photo group.
     */
    private static final String GROUP_PROJECT_WEATHER = "1463451@N25";

    /**
     * The group of each of the four slots that a search picks from at random.
     */
    public static SparseArray<String> mapWallpaperGroup() {
        SparseArray<String> groups = new SparseArray<>();
        for (int slot = 0; slot < 4; slot++) {
            groups.put(slot, GROUP_PROJECT_WEATHER);
        }
        return groups;
    }

    /**
     * The photo's large (1024 px) image, e.g. https://farm5.staticflickr.com/4321/123_abc_b.jpg.
     */
    public static String getWallpaperUrl(YahooWallpaper.Photo photo) {
        return ApiEndPoint.ENDPOINT_FLICKR_PHOTO + photo.farm + ".staticflickr.com/" + photo.server + "/"
                + photo.id + "_" + photo.secret + "_b.jpg";
    }
}
