/*
 * Callbacks reporting whether a native ad loaded or failed to load.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

public interface NativeAdListener {
    void onAdLoaded();

    void onAdFailedToLoad();
}
