// Stand-in for com.core.adslib.sdk.openbeta.AppOpenManager from the maker's ads library (not served by any
// registry, not in this project): the open-app ad manager. The ad network is not here, so no open-app ad shows;
// the splash progress still runs and ends, and the app's remote config fetch is still started.
package com.core.adslib.sdk.openbeta;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Open-app ad manager, created once by the Application. setProgressBarView runs the splash progress on the main
 * looper: onStartProgess, then one onUpdateProgress per step, then onFinishProgress.
 */
public class AppOpenManager {

    private static final String TAG = "AppOpenManager";
    private static final int MAX_PROGRESS = 100;
    private static final int PROGRESS_STEP = 10;
    private static final long PROGRESS_STEP_DELAY_MS = 100;

    /**
     * Set by the splash screen once it has opened the main screen; cleared before each new splash.
     */
    public static boolean isOpenMainActity = false;

    private static boolean isIntertialAdsShowing = false;
    private static long lastTimeShowAds = 0;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Application mApplication;
    private Class<?> mSplashActivity;
    private Class<?> mMainActivity;
    private boolean mIap;
    private Class<?>[] mActivitiesNotShowAds = new Class<?>[0];
    private MyLoadCacheListenner mMyLoadCacheListenner;

    public AppOpenManager(Application application) {
        mApplication = application;
        BaseOpenApplication.sAppOpenManager = this;
    }

    /**
     * No open-app ad is ever shown here.
     */
    public static boolean isIsShowingAd() {
        return false;
    }

    /**
     * Resets the state of an earlier splash and stops its progress.
     */
    public static void clearDataBeforeInitSplash() {
        handler.removeCallbacksAndMessages(null);
        isOpenMainActity = false;
        isIntertialAdsShowing = false;
    }

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }

    public static void setLastTimeShowAds(long time) {
        lastTimeShowAds = time;
    }

    public static void setIsIntertialAdsShowing(boolean showing) {
        isIntertialAdsShowing = showing;
    }

    public AppOpenManager setSplashActivityName(Class<?> splashActivity) {
        mSplashActivity = splashActivity;
        return this;
    }

    public AppOpenManager setMainActivityName(Class<?> mainActivity) {
        mMainActivity = mainActivity;
        return this;
    }

    public AppOpenManager setIap(boolean iap) {
        mIap = iap;
        return this;
    }

    boolean isIap() {
        return mIap;
    }

    public AppOpenManager setListActivityNotShowAds(Class<?>... activities) {
        mActivitiesNotShowAds = activities;
        return this;
    }

    public AppOpenManager setMyLoadCacheListenner(MyLoadCacheListenner myLoadCacheListenner) {
        mMyLoadCacheListenner = myLoadCacheListenner;
        return this;
    }

    /**
     * Starts the app's remote config fetch and runs the splash progress to its end. With no open-app ad to wait
     * for, the progress takes MAX_PROGRESS / PROGRESS_STEP steps of PROGRESS_STEP_DELAY_MS each.
     */
    public void setProgressBarView(final MySplashProgressListenner progressListenner,
            MyFirebaseFetching firebaseFetching) {
        handler.removeCallbacksAndMessages(null);
        progressListenner.onStartProgess(MAX_PROGRESS);
        if (firebaseFetching != null) {
            firebaseFetching.onFetchingData(mApplication, new MyFirebaseFetchListenner() {
                @Override
                public void onFetchFail() {
                    AdsTestUtils.logs(TAG, "onFetchFail");
                }
            });
        }
        postProgress(progressListenner, 0);
    }

    private void postProgress(final MySplashProgressListenner progressListenner, final int progress) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int next = progress + PROGRESS_STEP;
                progressListenner.onUpdateProgress(next);
                if (next < MAX_PROGRESS) {
                    postProgress(progressListenner, next);
                } else {
                    progressListenner.onFinishProgress();
                }
            }
        }, PROGRESS_STEP_DELAY_MS);
    }
}
