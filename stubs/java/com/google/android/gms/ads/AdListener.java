// Stand-in for Google Mobile Ads (AdMob) 19.x com.google.android.gms.ads.AdListener; no ad service is here.
package com.google.android.gms.ads;

/**
 * Receives the events of one ad. The stand-ins only ever call onAdFailedToLoad(LoadAdError), which
 * hands on to the older onAdFailedToLoad(int), so a listener that overrides either one hears of the
 * failure once.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError.getCode());
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
