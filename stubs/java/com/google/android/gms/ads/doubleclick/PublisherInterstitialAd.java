// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.doubleclick.PublisherInterstitialAd; no ad service is here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * An Ad Manager full-screen ad that never loads: a load is in progress until its onAdFailedToLoad,
 * posted on the main looper; show does nothing.
 */
public final class PublisherInterstitialAd {
    private AdListener mAdListener;
    private boolean mLoading;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void loadAd(PublisherAdRequest publisherAdRequest) {
        mLoading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            mLoading = false;
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void show() {
    }
}
