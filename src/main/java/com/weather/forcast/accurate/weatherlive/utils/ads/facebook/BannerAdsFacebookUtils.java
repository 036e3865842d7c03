/*
 * Loads Facebook banner ads for several screens, trying each placement id of a list in turn until
 * one loads. Each public loader gets an id list from logger and passes it to a fresh AdBuilder,
 * together with a size and a start index of 0. On a load error the builder calls itself again with
 * the next index. On success the banner goes into the given container or, for the exit placement,
 * is stored in ConstantAds.BANNER_FACEBOOK_AD_EXIT. When the index passes the end of the list, the
 * chain stops with no further callback.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.facebook;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.basecore.logger;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.ads.ConstantAds;

public class BannerAdsFacebookUtils {
    /**
     * Created on the first getInstances call and then reused, since it lives in a static field.
     */
    private static BannerAdsFacebookUtils instances;

    public static BannerAdsFacebookUtils getInstances() {
        if (instances == null) {
            instances = new BannerAdsFacebookUtils();
        }
        return instances;
    }

    public void loadBannerAdHome(Context context, final ViewGroup container) {
        String[] array;
        array = logger.getFb_banner_home0(context);
        new AdBuilder().loadAd(context, container, AdSize.BANNER_HEIGHT_50,array,0);
    }

    public void loadBannerAdExitApp(Context context) {
        String[] array;
        // The exit banner is only preloaded here, with no container. It uses the larger 250-high
        // rectangle size, while the other placements use the 50-high banner.
        array = logger.getFb_banner_exit2(context);
        new AdBuilder().preLoadBannerAdExitApp(context, AdSize.RECTANGLE_HEIGHT_250,array,0);
    }

    public void loadBannerAdSettings(Context context, final ViewGroup container) {
        String[] array;
        // Settings and lock screen read the same id list, so their two loaders differ only in
        // name.
        array = logger.getFb_banner_other1(context);
        new AdBuilder().loadAd(context, container, AdSize.BANNER_HEIGHT_50,array,0);
    }

    public void loadBannerAdLock(Context context, final ViewGroup container) {
        String[] array;
        array = logger.getFb_banner_other1(context);
        new AdBuilder().loadAd(context, container, AdSize.BANNER_HEIGHT_50,array,0);
    }

    public class AdBuilder {
        /**
         * Example with three ids: errors at index 0 and 1 move on to index 2. An error there calls
         * this method with index 3, which fails the bounds check and returns without doing
         * anything.
         */
        public void preLoadBannerAdExitApp(final Context context, final AdSize size, final String[] id,int index) {
            if (context == null) {
                return;
            }
            if (id != null && id.length != 0 && index < id.length ) {
                // A new AdView is built for each attempt, so a failed view is simply dropped and
                // the next id gets a new one.
                final AdView adView = new AdView(context,id[index],size);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        DebugLog.logd("onError :: "+adError.getErrorMessage() + " :: "+adError.getErrorCode());
                        preLoadBannerAdExitApp(context, size,id,index + 1);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The loaded view is kept, not attached. Each later successful preload
                        // replaces the one stored before it.
                        ConstantAds.BANNER_FACEBOOK_AD_EXIT = adView;
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                adView.loadAd();
            }
        }

        public void loadAd(final Context context, final ViewGroup container, final AdSize size, final String[] id,int index) {
            if (context == null) {
                return;
            }
            // This bounds check also ends the retry chain that onError starts, and the container
            // is left untouched if no id loads.
            if (id != null && id.length != 0 && index < id.length ) {
                final AdView adView = new AdView(context,id[index],size);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        DebugLog.logd("onError :: "+adError.getErrorMessage() + " :: "+adError.getErrorCode());
                        loadAd(context, container,size,id,index + 1);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        addMyBannerView(context, container, adView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                adView.loadAd();
            }
        }

        /**
         * Places a loaded banner in the container unless the container, view or context is null,
         * or the app is purchased.
         */
        private void addMyBannerView(Context context, ViewGroup bannerContainer, View adView) {
            if (bannerContainer == null || adView == null || context == null) {
                return;
            }
            if (Utils.isAppPurchase(context)) {
                return;
            }
            try {
                // A view can have only one parent, so it is detached from any earlier parent
                // first; otherwise addView would throw IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                bannerContainer.setVisibility(View.VISIBLE);
                // Clears whatever the container held, such as an older banner, so it shows exactly
                // one ad.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }
    }
}
