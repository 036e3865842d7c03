package com.weather.forcast.accurate.weatherlive.data.model.wallpaper;

import java.util.List;

/**
 * A Flickr photo search answer (format=json, nojsoncallback=1).
 */
public class YahooWallpaper {

    public Photos photos;

    public static class Photos {
        public List<Photo> photo;
    }

    /**
     * The parts of a photo's static URL: farm, server, id and secret.
     */
    public static class Photo {
        public String id;
        public String secret;
        public String server;
        public int farm;
    }
}
