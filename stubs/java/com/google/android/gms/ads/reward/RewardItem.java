// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.reward.RewardItem; no ad service is here.
package com.google.android.gms.ads.reward;

/**
 * What a watched rewarded video earns.
 */
public interface RewardItem {

    int getAmount();
}
