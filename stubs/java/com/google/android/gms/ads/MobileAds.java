// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.MobileAds; no ad service is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * The SDK's entry point. There is nothing to initialise.
 */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setAppVolume(float volume) {
    }

    /**
     * A rewarded video ad whose loads end in onRewardedVideoAdFailedToLoad, posted on the main
     * looper; it is never loaded, so show does nothing.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd() {
            private RewardedVideoAdListener mListener;

            @Override
            public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
                mListener = listener;
            }

            @Override
            public void loadAd(String adUnitId, AdRequest adRequest) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (mListener != null) {
                        mListener.onRewardedVideoAdFailedToLoad(LoadAdError.NO_FILL);
                    }
                });
            }

            @Override
            public boolean isLoaded() {
                return false;
            }

            @Override
            public void show() {
            }
        };
    }
}
