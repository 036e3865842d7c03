// Stand-in for com.core.adslib.sdk.OneFacebookBannerUtils from the maker's ads library (not served by any
// registry, not in this project): Facebook banners. The ad network is not here: nothing loads and the container
// keeps what it holds.
package com.core.adslib.sdk;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.facebook.ads.AdSize;

/**
 * Loads a Facebook banner for one activity.
 */
public class OneFacebookBannerUtils {

    public OneFacebookBannerUtils(AppCompatActivity activity, Lifecycle lifecycle) {
    }

    public void initBannerFacebook(ViewGroup container, String[] adIds, AdSize adSize) {
    }

    public void preloadBannerFacebook(String[] adIds, AdSize adSize) {
    }
}
