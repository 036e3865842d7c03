// Stand-in for com.core.adslib.sdk.RewardedVideoListener from the maker's ads library (not served by any registry,
// not in this project).
package com.core.adslib.sdk;

/**
 * Told how a rewarded ad ended.
 */
public interface RewardedVideoListener {

    void onUnlockFeatures();

    void onRewardedVideoAdLoadedFail();
}
