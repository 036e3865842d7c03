// Stand-in for com.core.adslib.sdk.PreloadFacebookBannerAdsUtils from the maker's ads library (not served by any
// registry, not in this project): the preloaded Facebook banner. The ad network is not here: nothing loads and the
// container keeps what it holds.
package com.core.adslib.sdk;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * One preloaded Facebook banner per process.
 */
public class PreloadFacebookBannerAdsUtils {

    private static final PreloadFacebookBannerAdsUtils instance = new PreloadFacebookBannerAdsUtils();

    public static PreloadFacebookBannerAdsUtils getInstances() {
        return instance;
    }

    public void preLoadBanner(AppCompatActivity activity) {
    }

    public void showBanner(AppCompatActivity activity, Lifecycle lifecycle, ViewGroup container) {
    }

    public void showBanner2(AppCompatActivity activity, ViewGroup container) {
    }
}
