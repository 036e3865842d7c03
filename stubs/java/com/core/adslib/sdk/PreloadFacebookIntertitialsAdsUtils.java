// Stand-in for com.core.adslib.sdk.PreloadFacebookIntertitialsAdsUtils from the maker's ads library (not served by
// any registry, not in this project): the preloaded Facebook interstitial. The ad network is not here: nothing
// loads, and a show call goes on at once through onAdsClose.
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One preloaded Facebook interstitial per process.
 */
public class PreloadFacebookIntertitialsAdsUtils {

    private static final PreloadFacebookIntertitialsAdsUtils instance = new PreloadFacebookIntertitialsAdsUtils();

    public static PreloadFacebookIntertitialsAdsUtils getInstances() {
        return instance;
    }

    public void init() {
    }

    public void showInterstitialAds(AppCompatActivity activity, OnAdsPopupListenner listenner) {
        listenner.onAdsClose();
    }

    /**
     * No Facebook ad is ready, so the Google helper, when given, gets the turn; it calls onAdsClose itself.
     */
    public void showFANAdsBeforeAdmob(AppCompatActivity activity, OnAdsPopupListenner listenner,
            OnePublisherIntertitialAdUtils publisherIntertitialAdUtils) {
        if (publisherIntertitialAdUtils != null) {
            publisherIntertitialAdUtils.showInterstitialAds(listenner);
        } else {
            listenner.onAdsClose();
        }
    }
}
