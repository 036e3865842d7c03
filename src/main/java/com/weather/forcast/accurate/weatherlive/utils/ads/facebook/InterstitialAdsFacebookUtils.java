/*
 * Keeps one Facebook interstitial ready for in-app display, trying a list of placement ids and
 * moving to the next one on each error. loadAdInApp starts at index 0, and the listener stores
 * whichever ad loads first in the static INTERSTITIAL_IN_APP. showAdInApp shows that stored ad and
 * then starts loading a replacement. Both entry points return at once when Utils.isAppPurchase
 * reports a purchase.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.facebook;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.basecore.logger;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

public class InterstitialAdsFacebookUtils {

    /**
     * Null until the first successful load. After that, only a later successful load replaces it.
     */
    private static InterstitialAd INTERSTITIAL_IN_APP;

    private static InterstitialAdsFacebookUtils instances;

    public static InterstitialAdsFacebookUtils getInstance() {
        if (instances == null) {
            instances = new InterstitialAdsFacebookUtils();
        }
        return instances;
    }

    public void loadAdInApp(final Context context) {
        // The purchase check uses the application context, while the id list and the ad use the
        // context passed in.
        if (Utils.isAppPurchase(BaseApp.getAppContext())) return;
        String[] id = logger.getFb_popup_inapp8(context);
        InterstitialFacebookBuilder.loadAd(context,id ,0);
    }

    public void showAdInApp() {
        if (Utils.isAppPurchase(BaseApp.getAppContext())) return;
        // Showing is skipped quietly when no ad is stored or the stored one has not finished
        // loading.
        if (INTERSTITIAL_IN_APP != null && INTERSTITIAL_IN_APP.isAdLoaded()) {
            try {
                INTERSTITIAL_IN_APP.show();
                // Starts the next load right after show, so an ad can be ready for the following
                // call.
                loadAdInApp(BaseApp.getAppContext());
            } catch (Throwable e) {
                DebugLog.loge(e);
            }
        }
    }


    public static class InterstitialFacebookBuilder {
        public static void loadAd(final Context context, final String[] adIds, int index) {

            if (context == null) {
                return;
            }
            // Ends the fallback chain. With two ids, errors at 0 and 1 lead to index 2, which
            // returns here and leaves the stored ad as it was.
            if (adIds == null || adIds.length == 0 || index >= adIds.length) {
                return;
            }
            final InterstitialAd interstitialAd = new InterstitialAd(context, adIds[index]);

            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Each attempt creates its own InterstitialAd, so this retry starts a new
                    // object for the next id.
                    loadAd(context, adIds, index + 1);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    INTERSTITIAL_IN_APP = interstitialAd;
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();
        }
    }
}
