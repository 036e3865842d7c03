// Stand-in for com.core.adslib.sdk.PreloadPublisherNativeAdsUtils from the maker's ads library (not served by any
// registry, not in this project): the preloaded Google publisher native ad. The ad network is not here: nothing
// loads and the container keeps what it holds.
package com.core.adslib.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One preloaded Google publisher native ad per native type.
 */
public class PreloadPublisherNativeAdsUtils {

    private static final PreloadPublisherNativeAdsUtils instance = new PreloadPublisherNativeAdsUtils();

    public static PreloadPublisherNativeAdsUtils instance() {
        return instance;
    }

    public void preloadNative(Activity activity, NativeType nativeType) {
    }

    public void showNativeCache(Activity activity, NativeType nativeType, FrameLayout container, int layoutId) {
    }
}
