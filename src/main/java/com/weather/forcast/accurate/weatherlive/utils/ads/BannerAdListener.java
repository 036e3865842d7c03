/*
 * Callback for a banner ad finishing loading and for the ad being opened.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

public interface BannerAdListener {
    public void onAdLoaded();

    public void onAdOpen();
}
