/*
 * Static holders for ad objects and a search counter shared across the app. Whoever reads them
 * must allow for null until something assigns them.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class ConstantAds {
    public static InterstitialAd INTERSTITIAL_IN_APP;
    public static InterstitialAd INTERSTITIAL_OPEN_APP;
    public static com.google.android.gms.ads.AdView BANNER_GOOGLE_AD_EXIT;
    public static AdView BANNER_FACEBOOK_AD_EXIT;
    public static int COUNT_SHOW_AD_WHEN_SEARCH;
    public static NativeAdLayout NATIVE_AD_FACEBOOK;
    public static UnifiedNativeAdView NATIVE_AD_GOOGLE;


    /**
     * Nulls the two interstitials and the two exit banners and resets the counter to 0. Both
     * native-ad fields keep their values.
     */
    public static void destroyAds() {
        INTERSTITIAL_IN_APP = null;
        INTERSTITIAL_OPEN_APP = null;
        BANNER_GOOGLE_AD_EXIT = null;
        BANNER_FACEBOOK_AD_EXIT = null;
        COUNT_SHOW_AD_WHEN_SEARCH = 0;
    }
}
