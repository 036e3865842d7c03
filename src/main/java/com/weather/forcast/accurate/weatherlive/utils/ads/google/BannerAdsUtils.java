/*
 * Loads Google Mobile Ads banners by walking a list of ad unit ids in order. Each builder call
 * requests the id at the given index and, when that request fails, calls itself with the next
 * index until one loads or the list runs out. The per-screen methods fetch an id list from logger
 * and start at index 0. loadBannerAdExitApp keeps the loaded view in
 * ConstantAds.BANNER_GOOGLE_AD_EXIT for later use, while the others put it into the given
 * container.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.google;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.basecore.logger;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BuildConfig;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.ads.ConstantAds;

public class BannerAdsUtils {
    /**
     * Created lazily on the first getInstances call and shared after that; the class holds no
     * other state.
     */
    private static BannerAdsUtils instances;

    public static BannerAdsUtils getInstances() {
        if (instances == null) {
            instances = new BannerAdsUtils();
        }
        return instances;
    }

    /**
     * Only preloads: no container is passed, so the result lands in
     * ConstantAds.BANNER_GOOGLE_AD_EXIT rather than on screen.
     */
    public void loadBannerAdExitApp(Context context) {
        String[] id = logger.getAdmob_banner_exit2(context);
        BannerAdBuilder builder = new BannerAdBuilder();
        builder.loadExitAd(context, id, AdSize.MEDIUM_RECTANGLE, 0);
    }
    public void loadBannerAdSettings(Context context, final ViewGroup mRlAds) {
        String[] id = logger.getadmob_banner_other1(context);
        BannerAdBuilder builder = new BannerAdBuilder();
        builder.loadAd(context, mRlAds, id, AdSize.BANNER, 0, null);
    }
    /**
     * Uses the same id list, size and start index as loadBannerAdSettings; only the home screen
     * draws from a different list.
     */
    public void loadBannerAdLock(Context context, final ViewGroup mRlAds) {
        String[] id = logger.getadmob_banner_other1(context);
        BannerAdBuilder builder = new BannerAdBuilder();
        builder.loadAd(context, mRlAds, id, AdSize.BANNER, 0, null);
    }
    public void loadBannerAdHome(Context context, final ViewGroup mRlAds) {
        String[] id = logger.getAdmob_banner_home0(context);
        BannerAdBuilder builder = new BannerAdBuilder();
        builder.loadAd(context, mRlAds, id, AdSize.BANNER, 0, null);
    }

    /**
     * Callbacks for loadAd: onAdFailed fires when the id list is empty or every id has failed, and
     * onAdLoaded fires on the first success.
     */
    public interface BannerAdListener {
        void onAdLoaded();

        void onAdFailed();
    }


    public class BannerAdBuilder {

        public void loadExitAd(final Context context, final String[] ids, final AdSize adSize,final int index) {
            if (context == null) {
                return;
            }
            // An index past the end ends the fallback chain. For example, with two ids, failures
            // at 0 and 1 lead to a call with index 2, which returns here without another request.
            if (ids == null || ids.length == 0 || index >= ids.length) {
                return;
            }
            String idAd = ids[index];
            // The test id replaces the listed id, but retries still count against ids.length, so
            // with three ids the test unit is tried up to three times.
            if (BuildConfig.TEST_AD) {
                idAd = context.getString(R.string.banner_test_id);
            }


            final AdView adView = new AdView(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(idAd);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    DebugLog.logd("count :: " + index);
                    // Retries with the next id; each attempt builds a fresh AdView with its own
                    // listener.
                    loadExitAd(context, ids,adSize, index + 1);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Overwrites any previously stored exit banner with this one.
                    ConstantAds.BANNER_GOOGLE_AD_EXIT = adView;

                }
            });
            adView.loadAd(getAdRequest());
        }

        public void loadAd(final Context context, final ViewGroup mAdsView, final String[] ids, final AdSize adSize, final int index,final BannerAdListener listener) {
            if (context == null) {
                return;
            }
            // An exhausted or empty list reports failure to the listener before the chain stops.
            if (ids == null || ids.length == 0 || index >= ids.length) {
                if(listener!=null){
                    listener.onAdFailed();
                }
                return;
            }
            String idAd = ids[index];
            if (BuildConfig.TEST_AD) {
                idAd = context.getString(R.string.banner_test_id);
            }


            final AdView adView = new AdView(context);
            adView.setAdSize(adSize);
            adView.setAdUnitId(idAd);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    DebugLog.logd("count :: " + index);
                    loadAd(context, mAdsView, ids,adSize, index + 1,listener);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The listener is told before the view is attached, and also when
                    // addMyBannerView declines to show it for a purchased app.
                    if(listener!=null){
                        listener.onAdLoaded();
                    }
                    if (mAdsView != null) {
                        addMyBannerView(context, mAdsView, adView);
                    }
                }
            });
            adView.loadAd(getAdRequest());
        }


        private void addMyBannerView(Context context, ViewGroup mAdsView, AdView myAdView) {
            if (mAdsView == null || myAdView == null) {
                return;
            }
            // For a purchased app the container keeps its current state, and the loaded ad is not
            // attached.
            if (Utils.isAppPurchase(context)) {
                return;
            }
            try {
                // An Android view can have only one parent, so the ad is detached first;
                // removeAllViews also clears any other children of that old parent.
                if (myAdView.getParent() != null) {
                    ((ViewGroup) myAdView.getParent()).removeAllViews();
                }
                // Made visible in case it was hidden, then emptied so only the newest banner
                // remains inside.
                mAdsView.setVisibility(View.VISIBLE);
                mAdsView.removeAllViews();
                mAdsView.addView(myAdView);
            } catch (Exception e) {
                DebugLog.loge(e);
            }
        }

        private AdRequest getAdRequest() {
            // The extras bundle is empty, so the request adds no AdMob network extras.
            Bundle extras = new Bundle();
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
    }
}
