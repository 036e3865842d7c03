package com.weather.forcast.accurate.weatherlive.utils.ads;

/**
 * Receives load and close results from RewardedVideoAdsUtils, which calls it without null checks.
 */
public interface RewardedVideoListener {

    /**
     * Use when video has been loaded
     */
    void onRewardedVideoAdLoaded();

    /**
     * Use when the video has been closed after a reward was earned
     */
    void onUnlockFeatures();

    /**
     * Use when the video has been closed without a reward
     */
    void onRetryVideoReward();

}
