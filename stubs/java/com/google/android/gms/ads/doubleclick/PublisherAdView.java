// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.doubleclick.PublisherAdView; no ad service is here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * An Ad Manager banner view: a plain, empty FrameLayout. A load is in progress until its
 * onAdFailedToLoad, posted on the main looper.
 */
public final class PublisherAdView extends FrameLayout {
    private AdListener mAdListener;
    private boolean mLoading;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void setAdSizes(AdSize... adSizes) {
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

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
