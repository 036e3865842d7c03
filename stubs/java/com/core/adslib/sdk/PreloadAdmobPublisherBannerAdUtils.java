// Stand-in for com.core.adslib.sdk.PreloadAdmobPublisherBannerAdUtils from the maker's ads library (not served by
// any registry, not in this project): the preloaded Google publisher banner. The ad network is not here: nothing
// loads and the container keeps what it holds.
package com.core.adslib.sdk;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

/**
 * One preloaded Google publisher banner per process.
 */
public class PreloadAdmobPublisherBannerAdUtils {

    private static final PreloadAdmobPublisherBannerAdUtils instance = new PreloadAdmobPublisherBannerAdUtils();

    public static PreloadAdmobPublisherBannerAdUtils getInstance() {
        return instance;
    }

    public void init(AppCompatActivity activity) {
    }

    public void showPublisherBanner(AppCompatActivity activity, Lifecycle lifecycle, ViewGroup container) {
    }
}
