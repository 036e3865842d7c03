// Stand-in for com.core.adslib.sdk.PreloadNativeAdsUtils_3_4 from the maker's ads library (not served by any
// registry, not in this project): the preloaded native ads of network choices 3 and 4. The ad networks are not
// here: nothing loads and the container keeps what it holds.
package com.core.adslib.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * One preloaded native ad per network choice.
 */
public class PreloadNativeAdsUtils_3_4 {

    private static final Map<Integer, PreloadNativeAdsUtils_3_4> instances = new HashMap<>();

    public static synchronized PreloadNativeAdsUtils_3_4 getInstance(int typeAds) {
        PreloadNativeAdsUtils_3_4 instance = instances.get(typeAds);
        if (instance == null) {
            instance = new PreloadNativeAdsUtils_3_4();
            instances.put(typeAds, instance);
        }
        return instance;
    }

    public void preloadAds(Activity activity, NativeType nativeType) {
    }

    public void showNativeAdsPreload(Activity activity, NativeType nativeType, FrameLayout container,
            int layoutGoogle, int layoutFacebook) {
    }
}
