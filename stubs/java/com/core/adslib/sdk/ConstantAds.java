// Stand-in for com.core.adslib.sdk.ConstantAds from the maker's ads library (not served by any registry, not in
// this project): shared ad state of the library.
package com.core.adslib.sdk;

import android.view.View;

/**
 * Ad state shared by every AdManager: the cached Facebook banner and the popup visit counters.
 */
public class ConstantAds {

    /**
     * Banner kept by the Facebook preload; stays null, as no ad network is here.
     */
    public static View BANNER_FACEBOOK_CACHE;

    public static int countSaveCamera = 0;
    public static int countPreviewPhoto = 0;
    public static int countEditor = 0;
    public static int countDiscard = 0;
    public static int countSearch = 0;

    /**
     * Drops the cached ad views when the main screen goes away.
     */
    public static void destroyAds() {
        BANNER_FACEBOOK_CACHE = null;
    }
}
