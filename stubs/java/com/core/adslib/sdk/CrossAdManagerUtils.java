// Stand-in for com.core.adslib.sdk.CrossAdManagerUtils from the maker's ads library (not served by any registry,
// not in this project): the maker's cross-promotion ads, a service that is not here.
package com.core.adslib.sdk;

/**
 * Cross-promotion ads for the containers. The promotion service is not here, so there is never one to show.
 */
public class CrossAdManagerUtils {

    private static final CrossAdManagerUtils instance = new CrossAdManagerUtils();

    /**
     * One cross-promotion ad.
     */
    public static class CrossAd {
    }

    public static CrossAdManagerUtils get() {
        return instance;
    }

    public CrossAd getCrossNativeHome() {
        return null;
    }

    public CrossAd getCrossNativeOther() {
        return null;
    }

    public CrossAd getCrossBannerHome() {
        return null;
    }
}
