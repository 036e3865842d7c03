// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.reward.RewardedVideoAdListener; no ad service is here.
package com.google.android.gms.ads.reward;

/**
 * Receives the events of a rewarded video ad.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
