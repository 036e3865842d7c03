// Stand-in for com.core.adslib.sdk.OnAdsPopupListenner from the maker's ads library (not served by any registry,
// not in this project).
package com.core.adslib.sdk;

/**
 * Told about a popup (interstitial) ad. onAdsClose comes once per show call, whether or not an ad was shown, and
 * the caller goes on from there.
 */
public interface OnAdsPopupListenner {

    void onAdsClose();

    void onAdOpened();

    void onPreloadIfNeed();
}
