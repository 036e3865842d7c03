/*
 * Preloads and shows Google Mobile Ads interstitials for two slots, app open and in app, each fed
 * by its own id list from logger. The load methods skip purchased apps, record tracking events and
 * hand the list to InterstitialBuilder. The builder tries the ids in order and falls back to the
 * next one on failure. A loaded ad is stored in ConstantAds.INTERSTITIAL_OPEN_APP or
 * INTERSTITIAL_IN_APP. The show methods read that shared field and show only a finished load;
 * showAdInApp then starts loading the next in-app ad.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.google;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.basecore.logger;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.BuildConfig;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.ads.ConstantAds;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class InterstitialAdsUtils {
    /**
     * Singleton created lazily; all loaded ads live in ConstantAds fields, not here.
     */
    private static InterstitialAdsUtils instances;

    public static InterstitialAdsUtils getInstances() {
        if (instances == null) {
            instances = new InterstitialAdsUtils();
        }
        return instances;
    }


    public synchronized void loadAdOpenApp(Context context) {
        if (Utils.isAppPurchase(context)) {
            return;
        }
        // A missing connection only logs an event; the request below still goes out.
        if (!UtilsLib.isNetworkConnect(context)) {
            TrackingUtils.subscribeEvent(context, "NO_NETWORK_INTERSTITIAL_AD_OPEN_APP");
        }

        String[] id = logger.getAdmob_popup_openapp7(context);

        // Counted once per load call, not once per id tried.
        TrackingUtils.subscribeEvent(context, "NETWORK_REQUESTS_AD_OPEN_APP");
        InterstitialBuilder builder = new InterstitialBuilder();
        // false sends the result into ConstantAds.INTERSTITIAL_OPEN_APP and the open-app event
        // names.
        builder.loadAd(context, id, 0, false);
    }

    public synchronized void loadAdInApp(Context context) {
        if (Utils.isAppPurchase(context)) {
            return;
        }
        if (!UtilsLib.isNetworkConnect(context)) {
            TrackingUtils.subscribeEvent(context, "NO_NETWORK_INTERSTITIAL_AD_IN_APP");
        }


        String[] id = logger.getAdmob_popup_inapp8(context);
        TrackingUtils.subscribeEvent(context, "NETWORK_REQUESTS_AD_IN_APP");
        InterstitialBuilder builder = new InterstitialBuilder();
        // true sends the result into ConstantAds.INTERSTITIAL_IN_APP and the in-app event names.
        builder.loadAd(context, id, 0, true);
    }

    public synchronized void showAdInApp(Context context) {
        if (Utils.isAppPurchase(context)) {
            return;
        }
        if (ConstantAds.INTERSTITIAL_IN_APP == null) {
            return;
        }
        // An ad that is still loading or not yet loaded is left alone; the call returns without
        // showing it or starting a reload.
        if (ConstantAds.INTERSTITIAL_IN_APP.isLoading()){
            return;
        }
        if (!ConstantAds.INTERSTITIAL_IN_APP.isLoaded()) {
            return;
        }
        TrackingUtils.subscribeEvent(context, "IMPRESSIONS_AD_IN_APP");
        ConstantAds.INTERSTITIAL_IN_APP.show();
        // Starts the next in-app load right after show, since an interstitial object is shown
        // once. The field keeps pointing at the shown ad until the new one finishes loading and
        // replaces it.
        loadAdInApp(context);
    }

    /**
     * Unlike showAdInApp, this method is not synchronized and does not reload, so in this class
     * the open-app ad is requested only by loadAdOpenApp.
     */
    public void showAdOpenApp(Context context) {
        if (Utils.isAppPurchase(context)) {
            return;
        }
        if (ConstantAds.INTERSTITIAL_OPEN_APP == null) {
            return;
        }
        if (ConstantAds.INTERSTITIAL_OPEN_APP.isLoading()){
            return;
        }
        if (!ConstantAds.INTERSTITIAL_OPEN_APP.isLoaded()) {
            return;
        }
        TrackingUtils.subscribeEvent(context, "IMPRESSIONS_AD_OPEN_APP");
        ConstantAds.INTERSTITIAL_OPEN_APP.show();
    }

    public class InterstitialBuilder {

        public void loadAd(final Context context, final String[] ids, final int index, final boolean isInApp) {
            if (context == null) {
                return;
            }
            // Past the last id the chain stops quietly; the all-failed event is sent by the
            // failing callback instead.
            if (ids == null || ids.length == 0 || index >= ids.length) {
                return;
            }
            String idAd = ids[index];
            // The test id replaces the listed one, but ids.length still limits how many attempts
            // are made.
            if (BuildConfig.TEST_AD) {
                idAd = context.getString(R.string.interstitial_test_ads_id);
            }
            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(idAd);
            interstitialAd.setAdListener(new AdListener() {


                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // isInApp picks both the event name and which ConstantAds field gets the ad; a
                    // newer load overwrites the earlier one.
                    if (isInApp) {
                        TrackingUtils.subscribeEvent(context, "INTERSTITIAL_AD_LOADED_IN_APP");
                        ConstantAds.INTERSTITIAL_IN_APP = interstitialAd;
                    } else {
                        TrackingUtils.subscribeEvent(context, "INTERSTITIAL_AD_LOADED_OPEN_APP");
                        ConstantAds.INTERSTITIAL_OPEN_APP = interstitialAd;
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // The retry call comes first. When index + 1 equals ids.length it returns at
                    // once, and the check below records that every id failed. For example, with 2
                    // ids, a failure at index 1 calls loadAd with index 2, which returns; then 1 +
                    // 1 >= 2 sends the all-failed event.
                    loadAd(context, ids, index + 1, isInApp);

                    // The last ad unit id has failed as well
                    if (isInApp) {
                        if (index + 1 >= ids.length) {
                            TrackingUtils.subscribeEvent(context, "INTERSTITIAL_AD_FAILED_ALL_IN_APP");
                        }
                    } else {
                        if (index + 1 >= ids.length) {
                            TrackingUtils.subscribeEvent(context, "INTERSTITIAL_AD_FAILED_ALL_OPEN_APP");
                        }
                    }
                }
            });
            interstitialAd.loadAd(getAdRequest());
        }


        private AdRequest getAdRequest() {
            // Empty extras bundle, the same request shape as the banner loader.
            Bundle extras = new Bundle();
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
    }

}
