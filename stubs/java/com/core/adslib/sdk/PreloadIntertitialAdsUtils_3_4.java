// Stand-in for com.core.adslib.sdk.PreloadIntertitialAdsUtils_3_4 from the maker's ads library (not served by any
// registry, not in this project): the preloaded interstitials of network choices 3 and 4. The ad networks are not
// here: a show call goes on at once through onAdsClose.
package com.core.adslib.sdk;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * One preloaded interstitial per network choice.
 */
public class PreloadIntertitialAdsUtils_3_4 {

    private static final Map<Integer, PreloadIntertitialAdsUtils_3_4> instances = new HashMap<>();

    public static synchronized PreloadIntertitialAdsUtils_3_4 getInstances(int typeAds) {
        PreloadIntertitialAdsUtils_3_4 instance = instances.get(typeAds);
        if (instance == null) {
            instance = new PreloadIntertitialAdsUtils_3_4();
            instances.put(typeAds, instance);
        }
        return instance;
    }

    public void showInterstitialAds(OnAdsPopupListenner listenner, Lifecycle lifecycle) {
        listenner.onAdsClose();
    }
}
