// Stand-in for com.core.adslib.sdk.OneRewardAdsUtils from the maker's ads library (not served by any registry, not
// in this project): rewarded ads. The ad network is not here: no ad loads, so a show call reports the failed load
// at once.
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * Loads and shows a rewarded ad for one activity.
 */
public class OneRewardAdsUtils {

    public OneRewardAdsUtils(AppCompatActivity activity, Lifecycle lifecycle) {
    }

    public void init() {
    }

    public void loadAndShowNow(RewardedVideoListener listener) {
        listener.onRewardedVideoAdLoadedFail();
    }
}
