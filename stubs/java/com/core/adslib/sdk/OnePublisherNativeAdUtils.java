// Stand-in for com.core.adslib.sdk.OnePublisherNativeAdUtils from the maker's ads library (not served by any
// registry, not in this project): Google publisher native ads. The ad network is not here: nothing loads and there
// is no ad view to give.
package com.core.adslib.sdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * Loads Google native ads into a container or into a cache, and gives out cached ad views.
 */
public class OnePublisherNativeAdUtils {

    public OnePublisherNativeAdUtils() {
    }

    public OnePublisherNativeAdUtils(AppCompatActivity activity, Lifecycle lifecycle) {
    }

    public void initNativeGoogleAds(AppCompatActivity activity, String adId, FrameLayout container, int layoutId,
            NativeType nativeType) {
    }

    public void initNativeGoogleAdsCache(AppCompatActivity activity, String adId, NativeType nativeType) {
    }

    /**
     * The cached ad view, or null when there is none.
     */
    public View getNativeView(Context context, NativeType nativeType, int layoutId) {
        return null;
    }

    public View getNativeView(Context context, int layoutId) {
        return null;
    }
}
