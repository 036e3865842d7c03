/*
 * Holds one process-wide interstitial ad and decides when to show it. loadAd tries the ad unit ids
 * from logger.getAdmob_popup_out9 in array order, moves to the next id whenever a load fails, and
 * keeps the result in the shared interstitialAd field. Both showAdIfNeeded and showAdBackIfNeeded
 * stop when ut.isAppPurchased returns true, or when less than MIN_TIME_TO_SHOW_INTERSTITIAL_AD has
 * passed since lastTimeShownAd unless forced. Otherwise they start a load if needed and poll for
 * three seconds before showing. On the skip and close paths, the back variants go through
 * checkAdsBackListenner, which runs the caller's close listener or finishes the activity when
 * there is none.
 */
package com.facebook.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.basecore.lg;
import com.google.android.gms.basecore.logger;
import com.google.android.gms.basecore.ut;

/**
 * lightweight class to show ad in your app
 * basic logic: load ads then show ads if the time from the last ad reaches certain time limit
 */

public class DisplayAdController {

    /**
     * Created by the first getInstance call and reused after that.
     */
    private static DisplayAdController instance;

    /**
     * Minimum gap in milliseconds between two shown ads: 60 * 1000 = 60000, one minute. The field
     * is public and not final, so callers can change it while the app runs.
     */
    public long MIN_TIME_TO_SHOW_INTERSTITIAL_AD = 60 * 1000;
    private Application mContext;

    //variables
    public long lastTimeShownAd = 0;

    /**
     * The single ad object shared by every load and show path. Each loadAd or loadAdBack attempt
     * replaces it with a new instance, so isAdLoaded and isAdLoading always report on the newest
     * attempt.
     */
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    /**
     * Private, so it only runs from the first getInstance call. That means the Mobile Ads SDK is
     * initialised once per process and ad audio is muted with a volume of 0.
     */
    private DisplayAdController(Application context) {
        this.mContext = context;

        //init mobile ads ads
        MobileAds.initialize(mContext);
        MobileAds.setAppVolume(0f);
    }

    /**
     * The Application passed on later calls is ignored, because the one stored from the first call
     * is kept.
     */
    public static DisplayAdController getInstance(Application context) {
        if (instance == null) {
            instance = new DisplayAdController(context);
        }

        return instance;
    }

    /**
     * Same as the five-argument form with isForce false and the loading dialog shown.
     */
    public void showAdIfNeeded(Activity context, boolean waitForLoadingAds, String adShownCase) {
        showAdIfNeeded(context, waitForLoadingAds, adShownCase, false);
    }

    public void showAdIfNeeded(Activity context, boolean waitForLoadingAds, String adShownCase, boolean isForce) {
        showAdIfNeeded(context, waitForLoadingAds, adShownCase, isForce, true);
    }

    /**
     * @param adShownCase
     * @param isForce          force show ad
     * @param waitForLoadingAd wait for loading ad if haven't loaded
     * @param isShowLoading    show loading ad
     */
    public void showAdIfNeeded(Activity context, boolean waitForLoadingAd, String adShownCase, boolean isForce, boolean isShowLoading) {
        lg.logs("DisplayAdController", "showAdIfNeeded: " + waitForLoadingAd);
        // The checks run in order: null activity, purchase, frequency cap (skipped when isForce is
        // true), then ad availability. A failing check returns with no callback.
        if (context == null) {
            return;
        }

        if (ut.isAppPurchased(context)) {
            return;
        }

        // Example with the default 60000 ms cap and an ad shown at t=10000: a call at t=50000
        // gives 40000 < 60000 and returns. At t=70000 the gap is exactly 60000, which is not less
        // than the cap, so it continues.
        if (System.currentTimeMillis() - lastTimeShownAd < MIN_TIME_TO_SHOW_INTERSTITIAL_AD && !isForce) {
            return;
        }

        // A new load starts only when there is a connection and no load is already running. If an
        // ad is already loading, the call returns and does not wait for it.
        if (!isAdLoaded()) {
            if (!ut.isConnectInternet(context)) {
                lg.logs("DisplayAdController", "showAdIfNeeded: no internet, do not load ad");
                return;
            }

            if (isAdLoading()) {
                //an ad is currently requested
                return;
            }
            loadAd();

            // The empty branch falls through to the polling timer below, which uses the ad if it
            // finishes loading within about three seconds. Without waiting, the ad just requested
            // can only be shown by a later call.
            if (waitForLoadingAd) {
                //wait for ad loaded here
            } else {
                lg.logs("DisplayAdController", "showAdIfNeeded failed: do not waitForLoadingAds");
                return;
            }
        }

        // Runs for every call that reaches this point, whether or not the timer later finds a
        // ready ad.
        ut.sendCustomAction(adShownCase, "rtsa");

        if (isShowLoading) {
            ut.showProgress(context, mContext.getString(com.google.android.gms.basecore.R.string.loading_ads));
        }

        // Polls readiness at about one-second ticks, starting near 3000 ms remaining and counting
        // down.
        new CountDownTimer(3000, 1000) {

            boolean isLoaded = false;

            public void onTick(long millisUntilFinished) {
                lg.logs("DisplayAdController", "onPrev: " + millisUntilFinished / 1000);

                // When the dialog is shown, the ad waits until under 2000 ms remain, so the dialog
                // stays up for about a second first. With isShowLoading false, the ad shows on the
                // first tick where it is ready.
                if (isAdLoaded()) {
                    //show ad at the last moment
                    if (millisUntilFinished < 2000 || !isShowLoading) {
                        isLoaded = true;
                        showAd(context, adShownCase);
                    }
                }
            }

            // Mirrors the isShowLoading check above, so the closing call runs only when
            // ut.showProgress was called.
            public void onFinish() {
                if (isShowLoading)
                    ut.dismissCurrentProgress();
            }

        }.start();
    }

    /**
     * Does not wait for a load, so it can only show an ad that is already loaded when it is
     * called.
     */
    public void showAdIfNeeded(Activity context, String adShownCase) {
        showAdIfNeeded(context, false, adShownCase);
    }


    //region private methods
    private boolean isAdLoaded() {
        // The null check covers the time before the first load creates the ad object.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    private boolean isAdLoading() {
        return interstitialAd != null && interstitialAd.isLoading();
    }

    /**
     * Starts from the first ad unit id with no close listener.
     */
    private void loadAd() {
        loadAd(0, null);
    }

    private void loadAd(logger.OnAdsCloseListenner adsCloseListenner) {
        loadAd(0, adsCloseListenner);
    }

    private void loadAdBack(Activity activity) {
        loadAdBack(activity, 0, null);
    }

    private void loadAdBack(Activity activity, logger.OnAdsCloseListenner adsCloseListenner) {
        loadAdBack(activity, 0, adsCloseListenner);
    }

    /**
     * Fallback through the ids by recursion. With three ids, failures on the first two still lead
     * to a load from the third. Once count reaches the array length, or the array is null, it
     * stops and runs the listener if one was given.
     */
    private void loadAd(final int count, final logger.OnAdsCloseListenner adsCloseListenner) {
        lg.logs("DisplayAdController", "loadAd: " + count);
        if (logger.getAdmob_popup_out9(mContext) == null || count >= logger.getAdmob_popup_out9(mContext).length) {
            //just return if no ad exists
            checkAdsListenner(adsCloseListenner);
            return;
        }

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        interstitialAd.setAdUnitId(logger.getAdmob_popup_out9(mContext)[count]);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadAd(count + 1, adsCloseListenner);
            }

            @Override
            public void onAdClosed() {
                if (ut.isAppPurchased(mContext)) {
                    //show close after done
                    checkAdsListenner(adsCloseListenner);
                    return;
                }
                // If the shared field already holds a loaded ad when this one closes, the listener
                // is not called.
                if (DisplayAdController.this.isAdLoaded()) {
                    return;
                }
                checkAdsListenner(adsCloseListenner);
            }
        });

        lg.logs("DisplayAdController", "loadAd: start loading");
        interstitialAd.loadAd(getDefaultAdRequest(mContext));
    }

    /**
     * Uses the same id fallback as loadAd. When it runs out of ids it goes through
     * checkAdsBackListenner, which finishes the activity when no listener is given. It starts a
     * request only while the new object is neither loading nor loaded.
     */
    private void loadAdBack(final Activity activity, final int count, final logger.OnAdsCloseListenner adsCloseListenner) {
        lg.logs("DisplayAdController", "loadAd: " + count);
        if (logger.getAdmob_popup_out9(mContext) == null || count >= logger.getAdmob_popup_out9(mContext).length) {
            //just return if no ad exists
            checkAdsBackListenner(activity, adsCloseListenner);
            return;
        }

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(mContext);
        interstitialAd.setAdUnitId(logger.getAdmob_popup_out9(mContext)[count]);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadAdBack(activity, count + 1, adsCloseListenner);
            }

            @Override
            public void onAdClosed() {
                // On the purchased path this uses checkAdsListenner, which does nothing when the
                // listener is null and does not finish the activity.
                if (ut.isAppPurchased(mContext)) {
                    //show close after done
                    checkAdsListenner(adsCloseListenner);
                    return;
                }
                if (DisplayAdController.this.isAdLoaded()) {
                    return;
                }
                checkAdsBackListenner(activity, adsCloseListenner);
            }
        });

        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            lg.logs("DisplayAdController", "loadAd: start loading");
            interstitialAd.loadAd(getDefaultAdRequest(mContext));
        }
    }

    /**
     * Public preload hook. It starts from the first id only when nothing is loaded or loading, so
     * repeated calls leave a running request alone.
     */
    public void loadAdIfNeeded() {
        if (ut.isAppPurchased(mContext)) {
            return;
        }

        if (isAdLoaded() || isAdLoading()) {
            //do not load new ad
        } else {
            loadAd();
        }
    }

    private void showAd(final Activity context, final String adShownCase) {
        if ((interstitialAd != null) && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The timestamp is set right after show, which starts the next cap window for every
            // entry point.
            lastTimeShownAd = System.currentTimeMillis();

            ut.sendCustomAction(adShownCase, "showAd");
        }
    }

    /**
     * Replaces the listener set during loading before showing, so closing this ad runs the back
     * follow-up on both the purchased and normal paths.
     */
    private void showAdWithListener(final Activity context, final String adShownCase, final logger.OnAdsCloseListenner adsCloseListenner) {
        if ((interstitialAd != null) && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    if (ut.isAppPurchased(mContext)) {
                        //show close after done
                        checkAdsBackListenner(context, adsCloseListenner);
                        return;
                    }
                    if (DisplayAdController.this.isAdLoaded()) {
                        return;
                    }
                    checkAdsBackListenner(context, adsCloseListenner);
                }
            });
            interstitialAd.show();
            lastTimeShownAd = System.currentTimeMillis();

            ut.sendCustomAction(adShownCase, "showAd");
        }
    }

    //endregion

    public boolean isAdReadyToShow() {
        // Uses a strict greater-than, while the show paths stop only when the gap is less than the
        // cap. At exactly 60000 ms this returns false, yet showAdIfNeeded would go ahead.
        return isAdLoaded() && System.currentTimeMillis() - lastTimeShownAd > MIN_TIME_TO_SHOW_INTERSTITIAL_AD;
    }

    public void showAdBackIfNeeded(Activity context, boolean waitForLoadingAds, String adShownCase, logger.OnAdsCloseListenner onAdsCloseListenner) {
        showAdBackIfNeeded(context, waitForLoadingAds, adShownCase, false, onAdsCloseListenner);
    }

    /**
     * Back variant: always shows the loading dialog. On the purchase, cap, offline and no-wait
     * exits, it hands over to checkAdsBackListenner.
     */
    public void showAdBackIfNeeded(Activity context, boolean waitForLoadingAd, String adShownCase, boolean isForce,
                                   final logger.OnAdsCloseListenner onAdsCloseListenner) {
        lg.logs("DisplayAdController Back", "showAdIfNeeded: " + waitForLoadingAd);
        if (context == null) {
            return;
        }

        if (ut.isAppPurchased(context)) {
            checkAdsBackListenner(context, onAdsCloseListenner);
            return;
        }

        if (System.currentTimeMillis() - lastTimeShownAd < MIN_TIME_TO_SHOW_INTERSTITIAL_AD && !isForce) {
            checkAdsBackListenner(context, onAdsCloseListenner);
            return;
        }

        if (!isAdLoaded()) {
            if (!ut.isConnectInternet(context)) {
                lg.logs("DisplayAdController Back", "showAdIfNeeded: no internet, do not load ad");
                checkAdsBackListenner(context, onAdsCloseListenner);
                return;
            }

            if (ut.isAppPurchased(mContext)) {
                //show close after done
                checkAdsBackListenner(context, onAdsCloseListenner);
                return;
            }

            // isAdLoaded is already false here, so this returns only while a load is running, and
            // no callback is made.
            if (isAdLoaded() || isAdLoading()) {
                //an ad is currently requested
                return;
            }
            // Passes the caller's listener into the load, so if every id fails, that listener runs
            // or the activity finishes.
            loadAdBack(context, onAdsCloseListenner);

            if (waitForLoadingAd) {
                //wait for ad loaded here
            } else {
                lg.logs("DisplayAdController Back", "showAdIfNeeded failed: do not waitForLoadingAds");
                checkAdsBackListenner(context, onAdsCloseListenner);
                return;
            }
        }

        ut.sendCustomAction(adShownCase, "rtsa");

        ut.showProgress(context, "Loading Ad...");

        new CountDownTimer(3000, 1000) {

            boolean isLoaded = false;

            public void onTick(long millisUntilFinished) {
                lg.logs("DisplayAdController", "onPrev: " + millisUntilFinished / 1000);

                // Shows on the first tick where the ad is ready, without the under-2000 ms hold
                // used in showAdIfNeeded.
                if (isAdLoaded()) {
                    isLoaded = true;
                    showAdWithListener(context, adShownCase, onAdsCloseListenner);
                }
            }

            public void onFinish() {
                ut.dismissCurrentProgress();
                // If no tick found a ready ad within the three seconds, the caller is moved on
                // anyway.
                if (!isLoaded) {
                    checkAdsBackListenner(context, onAdsCloseListenner);
                }
            }

        }.start();
    }

    private void checkAdsListenner(logger.OnAdsCloseListenner onAdsCloseListenner) {
        if (onAdsCloseListenner != null) {
            onAdsCloseListenner.onAdsClose();
        }
    }

    /**
     * A caller that passes null gets its activity finished after the ad closes or is skipped.
     */
    private void checkAdsBackListenner(Activity context, logger.OnAdsCloseListenner onAdsCloseListenner) {
        if (onAdsCloseListenner != null) {
            onAdsCloseListenner.onAdsClose();
        } else {
            context.finish();
        }
    }

    //region static methods
    // create default ad request
    public static AdRequest getDefaultNativeAdRequest(Context context) {
        // Ignores the context and builds a request with no extra options, the same as
        // getDefaultAdRequest. Only getDefaultAdRequest is used inside this class.
        return new AdRequest.Builder()
                .build();
    }

    // create default ad request
    public static AdRequest getDefaultAdRequest(Context context) {
        return new AdRequest.Builder()
                .build();
    }
    //endregion

}
