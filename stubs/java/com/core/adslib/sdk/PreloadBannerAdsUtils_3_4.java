// Stand-in for com.core.adslib.sdk.PreloadBannerAdsUtils_3_4 from the maker's ads library (not served by any
// registry, not in this project): the preloaded banners of network choices 3 and 4. The ad networks are not here:
// nothing loads and the container keeps what it holds.
package com.core.adslib.sdk;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * One preloaded banner per network choice.
 */
public class PreloadBannerAdsUtils_3_4 {

    private static final Map<Integer, PreloadBannerAdsUtils_3_4> instances = new HashMap<>();

    public static synchronized PreloadBannerAdsUtils_3_4 getInstances(int typeAds) {
        PreloadBannerAdsUtils_3_4 instance = instances.get(typeAds);
        if (instance == null) {
            instance = new PreloadBannerAdsUtils_3_4();
            instances.put(typeAds, instance);
        }
        return instance;
    }

    public void initPreloadAds() {
    }

    public void showBannerAdsPreload(AppCompatActivity activity, Lifecycle lifecycle, ViewGroup container) {
    }
}
