// Stand-in for com.core.adslib.sdk.PreloadAdmobIntertitialAdsUtils from the maker's ads library (not served by any
// registry, not in this project): the preloaded AdMob interstitial. The ad network is not here: nothing loads, and
// a show call goes on at once through onAdsClose.
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One preloaded AdMob interstitial per process.
 */
public class PreloadAdmobIntertitialAdsUtils {

    private static final PreloadAdmobIntertitialAdsUtils instance = new PreloadAdmobIntertitialAdsUtils();

    public static PreloadAdmobIntertitialAdsUtils getInstance() {
        return instance;
    }

    public void init() {
    }

    public void showInterstitialAds(AppCompatActivity activity, OnAdsPopupListenner listenner) {
        listenner.onAdsClose();
    }
}
