/*
 * Callbacks from RewardedVideoAdsUtils for a loaded ad, an unlock, or a retry.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.google;

public interface RewardedVideoListener {
    void onRewardedVideoAdLoaded();
    void onUnlockFeatures();
    void onRetryVideoReward();

}
