// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.formats.UnifiedNativeAd; no ad service is here.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * A loaded native ad and its assets. No native ad loads here, so none is ever made.
 */
public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getStore();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract NativeAd.Image getIcon();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
