/*
 * Names of the intent extras that the wallpaper refresh job reads.
 */
package com.weather.forcast.accurate.weatherlive.wallpaper;

public interface WallpaperKeys {
    String WALLPAPER_REFRESH  = "WALLPAPER_REFRESH";
    String ADDRESS_ID = "ADDRESS_ID";
}
