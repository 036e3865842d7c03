// Stand-in for com.core.adslib.sdk.PreloadFacebookNativeAdsUtils from the maker's ads library (not served by any
// registry, not in this project): the preloaded Facebook native ad. The ad network is not here: nothing loads and
// the container keeps what it holds.
package com.core.adslib.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One preloaded Facebook native ad per native type.
 */
public class PreloadFacebookNativeAdsUtils {

    private static final PreloadFacebookNativeAdsUtils instance = new PreloadFacebookNativeAdsUtils();

    public static PreloadFacebookNativeAdsUtils getInstance() {
        return instance;
    }

    public void preloadNative(Activity activity, NativeType nativeType) {
    }

    public void showNativeAd(Activity activity, NativeType nativeType, FrameLayout container, int layoutId) {
    }
}
