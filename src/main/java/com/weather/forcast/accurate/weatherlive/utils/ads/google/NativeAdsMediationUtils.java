/*
 * Loads Google native ads in a waterfall and puts the filled layout into a container view. A
 * shared instance has one entry point per screen slot. Each entry point reads that slot's ordered
 * ID list from logger and starts the inner AdBuilder at index 0. AdBuilder runs the AdLoader
 * request inside an RxJava Observable that is subscribed on the io scheduler and observed on the
 * Android main thread. When an ID fails, the loader's listener calls the same method again with
 * the next index, so IDs are tried in order until one fills or the list runs out. A filled ad is
 * bound to an inflated UnifiedNativeAdView by inflateAd and then added to the container or, for
 * the general loader with no container, kept in ConstantAds.NATIVE_AD_GOOGLE.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads.google;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.basecore.logger;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BuildConfig;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.adapter.AdapterLockScreen;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.ads.ConstantAds;
import com.weather.forcast.accurate.weatherlive.utils.ads.NativeAdListener;
import com.weather.forcast.accurate.weatherlive.utils.ads.mediation.adapter.SampleAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NativeAdsMediationUtils {

    /**
     * Created on the first call to getInstances and kept after that; the class holds no other
     * state, so each AdBuilder it creates is independent of the others.
     */
    private static NativeAdsMediationUtils instances;

    public static NativeAdsMediationUtils getInstances() {
        if (instances == null) {
            instances = new NativeAdsMediationUtils();
        }
        return instances;
    }

    /**
     * Passes a null container, so a filled ad is not shown but stored in
     * ConstantAds.NATIVE_AD_GOOGLE; with no listener, neither success nor failure is reported to
     * anyone.
     */
    public void loadAdapterNativeAdPage(Context context, int layout) {
        String[] listIdAdsReward = logger.getAdmob_page13(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, null, 0, null);
    }

    /**
     * Fills viewAdsAdapter from the settings ID list; no listener is passed, so running out of IDs
     * ends without any report.
     */
    public void loadAdapterNativeAdSettings(Context context, int layout, ViewGroup viewAdsAdapter) {
        String[] listIdAdsReward = logger.getAdmob_native_setting5(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, viewAdsAdapter, 0, null);
    }

    /**
     * Same flow as the settings slot, but it uses the news ID list.
     */
    public void loadAdapterNativeAdNews(Context context, int layout, ViewGroup viewAdsAdapter) {
        String[] listIdAdsReward = logger.getAdmob_new12(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, viewAdsAdapter, 0, null);
    }

    /**
     * The listener gets onAdLoaded just before the view is added, and onAdFailedToLoad once every
     * ID in the top-home list has failed or the chain raises an error.
     */
    public void loadAdapterNativeAdTop(Context context, int layout, ViewGroup viewAdsAdapter, NativeAdListener nativeAdsAdapterListener) {
        String[] listIdAdsReward = logger.getAdmob_native_tophome3(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, viewAdsAdapter, 0, nativeAdsAdapterListener);
    }

    /**
     * Same contract as the top slot, using the bottom-home ID list.
     */
    public void loadAdapterNativeAdBottom(Context context, int layout, ViewGroup viewAdsAdapter, NativeAdListener nativeAdsAdapterListener) {
        String[] listIdAdsReward = logger.getAdmob_native_bottomhome4(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, viewAdsAdapter, 0, nativeAdsAdapterListener);
    }


    /**
     * Same contract as the top slot, using the other ID list.
     */
    public void loadAdapterNativeAdCenter(Context context, int layout, ViewGroup viewAdsAdapter, NativeAdListener nativeAdsAdapterListener) {
        String[] listIdAdsReward = logger.getAdmob_native_other6(context);
        new AdBuilder().loadNativeAd(context, layout, listIdAdsReward, viewAdsAdapter, 0, nativeAdsAdapterListener);
    }

    /**
     * Uses the same ID list as the page slot but goes through loadNativeAdLock, whose listener
     * type only hears that the ad was opened, never load or failure.
     */
    public void loadAdapterNativeLockScreen(Context context, int layout, ViewGroup viewAdsAdapter, AdapterLockScreen.NativeAdListener nativeAdsAdapterListener) {
        String[] listIdAdsReward = logger.getAdmob_page13(context);
        new AdBuilder().loadNativeAdLock(context, layout, listIdAdsReward, viewAdsAdapter, 0, nativeAdsAdapterListener);
    }

    /**
     * Builds and runs one load chain per call; it keeps no fields, so the index parameter carries
     * all waterfall progress from one attempt to the next.
     */
    public class AdBuilder {

        /**
         * Lock-screen variant of loadNativeAd with the same waterfall and binding. Here an
         * exhausted list or an error ends with no callback, a filled ad is dropped when there is
         * no container, and the listener only hears onOpenAds when the user opens the ad.
         */
        public void loadNativeAdLock(final Context context, final int layout, final String[] listIdAds, final ViewGroup viewAdsAdapter, final int index, final AdapterLockScreen.NativeAdListener nativeAdsAdapterListener) {
            if (context == null) return;
            // Stop condition of the waterfall: with three IDs, failures at 0, 1 and 2 lead to a
            // call with index 3, which returns here.
            if (listIdAds == null || listIdAds.length == 0 || index >= listIdAds.length) {
                return;
            }

            Observable.create(new ObservableOnSubscribe<UnifiedNativeAdView>() {
                @Override
                public void subscribe(final ObservableEmitter<UnifiedNativeAdView> emitter) throws Exception {
                    // With BuildConfig.TEST_AD set, every attempt uses the test ID from resources,
                    // so a failing test load is still retried once per list entry.
                    String adMobNativeId = BuildConfig.TEST_AD ? context.getString(R.string.native_test_ads_id) : listIdAds[index];
                    AdLoader.Builder builder = new AdLoader.Builder(context, adMobNativeId);
                    // Runs when an ad fills. It inflates a fresh layout, whose root must be a
                    // UnifiedNativeAdView for the cast to succeed, binds the assets, then emits
                    // the view once and completes the stream.
                    builder.forUnifiedNativeAd(
                            unifiedNativeAd -> {
                                UnifiedNativeAdView unifiedNativeAdLayout =
                                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                                .inflate(layout, null);
                                // This method sets the text, images and other assets into the
                                // unifiedNativeAdView object.
                                inflateAd(unifiedNativeAd, unifiedNativeAdLayout);
                                emitter.onNext(unifiedNativeAdLayout);
                                emitter.onComplete();
                            });

                    // Set ad options object.
                    // Build the video
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(false)
                            .build();

                    // Assign video options to NativeAdOptions here:
                    // Build the native ad options
                    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
                    // Native ads with video start with sound on, because of the
                    // setStartMuted(false) option attached here.
                    builder.withNativeAdOptions(nativeAdOptions);


                    AdLoader adLoader = builder.withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Starts a whole new load chain with the next ID rather than
                                    // retrying inside this one; this chain's stream never emits,
                                    // so its observer stays idle.
                                    loadNativeAdLock(context, layout, listIdAds, viewAdsAdapter, index + 1, nativeAdsAdapterListener);
                                }

                                @Override
                                public void onAdOpened() {
                                    super.onAdOpened();
                                    DebugLog.logd("onAdOpened");
                                    // The listener is optional; when it is null, an open is only
                                    // logged.
                                    if (nativeAdsAdapterListener != null) {
                                        nativeAdsAdapterListener.onOpenAds();
                                    }
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                }
                            }
                    ).build();


                    // Each attempt sends a fresh request that carries the mediation extras from
                    // getAdRequest.
                    adLoader.loadAd(getAdRequest());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UnifiedNativeAdView>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // Delivered on the main thread through observeOn, so attaching the view here
                // touches the UI on the right thread; with no container, the inflated ad is not
                // kept anywhere.
                @Override
                public void onNext(UnifiedNativeAdView unifiedNativeAdLayout) {
                    if (viewAdsAdapter != null) {
                        addNativeAdViewToContainer(viewAdsAdapter, unifiedNativeAdLayout, context);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }


        /*
         * init ads
         * */
        public void loadNativeAd(final Context context, final int layout, final String[] listIdAds, final ViewGroup viewAdsAdapter, final int index, final NativeAdListener nativeAdsAdapterListener) {
            // A context is needed both to inflate the layout and to build the loader; with null,
            // nothing runs and no listener is called.
            if (context == null) return;
            // Unlike the lock-screen variant, running out of IDs reports onAdFailedToLoad; a null
            // or empty list reports it at once.
            if (listIdAds == null || listIdAds.length == 0 || index >= listIdAds.length) {
                if (nativeAdsAdapterListener != null) {
                    nativeAdsAdapterListener.onAdFailedToLoad();
                }
                return;
            }

            Observable.create(new ObservableOnSubscribe<UnifiedNativeAdView>() {
                @Override
                public void subscribe(final ObservableEmitter<UnifiedNativeAdView> emitter) throws Exception {
                    // The guard above keeps index inside the array, so this lookup cannot go out
                    // of bounds.
                    String adMobNativeId = BuildConfig.TEST_AD ? context.getString(R.string.native_test_ads_id) : listIdAds[index];
                    AdLoader.Builder builder = new AdLoader.Builder(context, adMobNativeId);
                    builder.forUnifiedNativeAd(
                            unifiedNativeAd -> {
                                UnifiedNativeAdView unifiedNativeAdLayout =
                                        (UnifiedNativeAdView) LayoutInflater.from(context)
                                                .inflate(layout, null);
                                // This method sets the text, images and other assets into the
                                // unifiedNativeAdView object.
                                inflateAd(unifiedNativeAd, unifiedNativeAdLayout);
                                emitter.onNext(unifiedNativeAdLayout);
                                // Completing right after the single emission ends the stream, so
                                // onNext runs at most once per attempt.
                                emitter.onComplete();
                            });

                    // Set ad options object.
                    // Build the video
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(false)
                            .build();

                    // Assign video options to NativeAdOptions here:
                    // Build the native ad options
                    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();
                    builder.withNativeAdOptions(nativeAdOptions);


                    AdLoader adLoader = builder.withAdListener(
                            new AdListener() {
                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // Waterfall step: a failed ID moves on to index + 1 with the
                                    // same container and listener. For example, failures at 0 and
                                    // 1 in a three-ID list make index 2 the last try.
                                    loadNativeAd(context, layout, listIdAds, viewAdsAdapter, index + 1, nativeAdsAdapterListener);
                                }

                                @Override
                                public void onAdOpened() {
                                    super.onAdOpened();
                                }

                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                }
                            }
                    ).build();


                    adLoader.loadAd(getAdRequest());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UnifiedNativeAdView>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UnifiedNativeAdView unifiedNativeAdLayout) {
                    // The listener hears onAdLoaded only when a container exists; when the ad is
                    // stored for later, no success callback fires.
                    if (viewAdsAdapter != null) {
                        if (nativeAdsAdapterListener != null) {
                            nativeAdsAdapterListener.onAdLoaded();
                        }
                        addNativeAdViewToContainer(viewAdsAdapter, unifiedNativeAdLayout, context);
                    } else {
                        ConstantAds.NATIVE_AD_GOOGLE = unifiedNativeAdLayout;// no container: keep the view for later use
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Exceptions thrown inside subscribe, such as while building the loader,
                    // arrive here; failure is reported at once and later IDs are not tried.
                    DebugLog.loge(e);
                    if (nativeAdsAdapterListener != null) {
                        nativeAdsAdapterListener.onAdFailedToLoad();
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        }


        /**
         * Populates a {@link UnifiedNativeAdView} object with data from a given
         * {@link UnifiedNativeAd}.
         *
         * @param nativeAd the object containing the ad's assets
         * @param adView   the view to be populated
         */
        final void inflateAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

            // Registers each asset view only when the layout contains it, so one method serves
            // layouts that include any subset of headline, body, call to action, icon and media.
            if (adView.findViewById(R.id.ad_headline) != null)
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));

            if (adView.findViewById(R.id.ad_body) != null)
                adView.setBodyView(adView.findViewById(R.id.ad_body));

            if (adView.findViewById(R.id.ad_call_to_action) != null)
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

            if (adView.findViewById(R.id.ad_app_icon) != null)
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            if (adView.findViewById(R.id.ad_media) != null) {
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);
                // Ad images are added to the MediaView as child ImageViews; turning on
                // adjustViewBounds lets each one keep its aspect ratio inside the media area.
                mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        if (child instanceof ImageView) {
                            ((ImageView) child).setAdjustViewBounds(true);

                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
            }


            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (adView.getHeadlineView() != null) {
                // Each asset below follows one rule: a missing value hides its view with GONE so
                // it takes no space, a present value fills the view and shows it, and an
                // unregistered view is skipped. This method registers only headline, body, call to
                // action, icon and media.
                if (nativeAd.getHeadline() == null) {
                    adView.getHeadlineView().setVisibility(View.GONE);
                } else {

                    adView.getHeadlineView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                }
            }

            if (adView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
            }


            if (adView.getBodyView() != null) {
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.GONE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
            }

            if (adView.getIconView() != null) {
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getAdvertiserView() != null) {
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.getCallToActionView() != null) {
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                }
            }

            if (adView.findViewById(R.id.tv_remove_ad) != null) {
                ((TextView) adView.findViewById(R.id.tv_remove_ad)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(nativeAd);

            // Get the video controller for the ad. One will always be provided, even if the ad doesn't
            // have a video asset.
            VideoController vc = nativeAd.getVideoController();

            if (vc.hasVideoContent()) {
                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                // VideoController will call methods on this object when events occur in the video
                // lifecycle.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();

                    }
                });
            }

        }

        /**
         * Built anew for every attempt. The extras bundle is attached as network extras keyed by
         * the SampleAdapter class, so it goes to that mediation adapter along with the request.
         */
        final AdRequest getAdRequest() {
            // Create a Bundle with the appropriate mediation parameters.
            Bundle bundle = new SampleAdapter.MediationExtrasBundleBuilder()
                    .setIncome(100000)
                    .setShouldAddAwesomeSauce(true)
                    // Build the Bundle
                    .build();
            // Create an AdRequest object that uses the mediation extras bundle and targets the
            // SampleAdapter with the set parameters.
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(SampleAdapter.class, bundle)
                    .build();
        }

        private void addNativeAdViewToContainer(ViewGroup viewAdsPage, UnifiedNativeAdView adView, Context context) {
            // If any argument is missing there is nothing to attach, so the call does nothing.
            if (viewAdsPage == null || adView == null || context == null) {
                return;
            }
            // When Utils.isAppPurchase is true, the container is left untouched and keeps whatever
            // visibility and children it already had.
            if (Utils.isAppPurchase(context)) return;
            try {
                // A view can belong to only one parent, and addView throws if it already has one.
                // Adding again to the same container returns early; otherwise the old parent is
                // emptied completely, which also removes any other children it held.
                if (adView.getParent() != null) {
                    if (adView.getParent() == viewAdsPage) return;
                    ((ViewGroup) adView.getParent()).removeAllViews();
                }
                // The container is shown and cleared so that it holds exactly this one ad.
                viewAdsPage.setVisibility(ViewGroup.VISIBLE);
                viewAdsPage.removeAllViews();
                //animation from android 19
                if (Build.VERSION.SDK_INT >= 19) {
                    // beginDelayedTransition records the container's current state, so it must run
                    // before addView for the new child to fade in.
                    TransitionManager.beginDelayedTransition(viewAdsPage, new Fade());
                }
                viewAdsPage.addView(adView);
            } catch (Exception e) {
                // Any failure while moving views is logged and swallowed, leaving the container in
                // whatever state it had reached.
                DebugLog.loge(e);
            }

        }
    }
}
