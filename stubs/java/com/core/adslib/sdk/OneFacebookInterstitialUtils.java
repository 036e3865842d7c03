// Stand-in for com.core.adslib.sdk.OneFacebookInterstitialUtils from the maker's ads library (not served by any
// registry, not in this project): Facebook interstitials. The ad network is not here: nothing loads, and a show
// call goes on at once through onAdsClose.
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * Loads and shows a Facebook interstitial for one activity.
 */
public class OneFacebookInterstitialUtils {

    public OneFacebookInterstitialUtils(AppCompatActivity activity, Lifecycle lifecycle) {
    }

    public void loadFacebookOnly(AppCompatActivity activity, String[] adIds) {
    }

    /**
     * No ad is ever loaded, so the caller goes on at once.
     */
    public void showFacebookAd(OnAdsPopupListenner listenner) {
        listenner.onAdsClose();
    }
}
