/*
 * Loads one Google Ad Manager banner into a container supplied by the caller. It also ties the
 * banner's pause, resume and destroy to a lifecycle that this class observes. Each init method
 * stores the container and skips the work when there is no activity or container, or when ad
 * removal was bought. Otherwise it initializes Mobile Ads and passes a size to loadBanner, which
 * builds a new PublisherAdView and requests an ad when the network is up. The view joins the
 * container only once an ad loads, replacing whatever the container held.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.adslib.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class OnePublisherBannerAdUtils implements LifecycleObserver {

    private Activity activity;

    /**
     * Most recent view built by loadBanner, and null until a load gets past its early returns; the
     * lifecycle callbacks act only on this one.
     */
    private PublisherAdView publisherAdView;

    /**
     * Set by each init call before its null check, so onAdResume can later hide this container
     * even if that init returned early.
     */
    private ViewGroup frameLayoutAds;
    private boolean                      initialLayoutComplete = false;
    private String TAG = "OnePublisherBanner ";


    public OnePublisherBannerAdUtils(Activity activity,Lifecycle  lifecycle) {
        this.activity = activity;

        // Suffixes the tag with the host activity's class name so log lines show which activity
        // they came from.
        TAG = TAG+ activity.getClass().getSimpleName();
        // From here on, the @OnLifecycleEvent methods below run for the owner of this lifecycle.
        lifecycle.addObserver(this);
    }

    private AdSize getAdSize(Activity activity,ViewGroup adContainerView) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();   //make full view

        // A container that has not been laid out yet reports width 0, and the full screen width in
        // pixels is then used. For example, width 0 with a 1080 px screen at density 2.75 gives
        // 1080 / 2.75 = 392.7, truncated to 392 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The adaptive size is requested in dp, so pixels are divided by density and the fraction
        // is dropped.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public PublisherAdView getPublisherAdView() {
        return publisherAdView;
    }

    private void loadBanner(Activity activity,final ViewGroup adContainerView,final String idAds,AdSize adSize) {
        // Returns with nothing built when any argument is null or ad removal was bought.
        if(activity==null || adContainerView==null || idAds==null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }

        AdsTestUtils.logs("loadBanner");
        // Each call replaces the field with a new view, so the lifecycle callbacks act on this
        // view from now on.
        publisherAdView = new PublisherAdView(activity);
        publisherAdView.setAdUnitId(idAds);
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad "+loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is cleared only once an ad has loaded, so its old content stays
                // visible until then and stays if loading fails.
                adContainerView.removeAllViews();
                adContainerView.addView(publisherAdView);
                AdsTestUtils.logs(TAG,"onAdLoaded "+idAds);

            }
        });

        publisherAdView.setBackgroundResource(R.drawable.bg_banner_ads);

        // Set ad size
        publisherAdView.setAdSizes(adSize);

        // When offline, the view is still built and kept in the field, but it never requests an ad
        // and never enters the container.
        if(!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        if (!publisherAdView.isLoading()) {
            publisherAdView.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(activity));
        }
    }
    /**
     * Sizes the banner to the container's current width through getAdSize; a container not yet
     * laid out falls back to the screen width.
     */
    public void initBannerAdaptive(ViewGroup frameLayoutAds, final String idAds) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity==null || frameLayoutAds==null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }

                        MobileAds.initialize(activity);
            AdSize adSize = getAdSize(activity, frameLayoutAds);
                        loadBanner(activity, frameLayoutAds,idAds,adSize);
    }

    /**
     * Uses a fixed medium-rectangle size and otherwise runs the same steps as the other init
     * methods.
     */
    public void initBannerExit(ViewGroup frameLayoutAds, final String idAds) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity==null || frameLayoutAds==null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }

                        MobileAds.initialize(activity);
            AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                        loadBanner(activity, frameLayoutAds,idAds,adSize);
    }

    public void initBannerRect(ViewGroup frameLayoutAds, final String idAds) {
        this.frameLayoutAds = frameLayoutAds;
        if(activity==null || frameLayoutAds==null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity)) {
            return;
        }

                        MobileAds.initialize(activity);
                        AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                        loadBanner(activity, frameLayoutAds,idAds,adSize);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG,"onAdCreate");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG,"onAdDestroy");

        if (publisherAdView != null) {
            publisherAdView.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG,"onAdPause");

        if (publisherAdView != null) {
            publisherAdView.pause();
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG,"onAdResume");

        // Hide the ad container once ads have been purchased away
        if(frameLayoutAds!=null && AdsTestUtils.isInAppPurchase(activity)) {
            frameLayoutAds.setVisibility(View.GONE);
        }

        if (publisherAdView != null) {
            publisherAdView.resume();
        }
    }



}
