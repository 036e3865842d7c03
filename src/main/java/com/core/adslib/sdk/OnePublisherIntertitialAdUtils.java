/*
 * Wraps one Ad Manager interstitial for an activity, with a cooldown between ads and an optional
 * loading dialog before showing. init builds the ad and its listener but requests nothing; loading
 * happens through reloadAds, which the show methods call when no ad is ready. Each show method
 * calls onAdsClose at once when ad removal was bought or the cooldown since the last ad has not
 * passed. The first two also do so when no ad is loaded, while showAdmobBeforeFAN hands off to
 * PreloadFacebookIntertitialsAdsUtils. The ad listener writes its open and close times into
 * AppOpenManager's static timestamp, which the cooldown reads. Lifecycle callbacks track whether
 * the activity is in the background and drop the ad on destroy.
 */
package com.core.adslib.sdk;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OnePublisherIntertitialAdUtils implements LifecycleObserver {

    private AppCompatActivity activity;
    private PublisherInterstitialAd publisherInterstitialAd;
    /**
     * Receives the ad's open and close events; the show methods replace it only on the branch that
     * actually shows an ad.
     */
    private OnAdsPopupListenner onAdsListenner;
    /**
     * True from pause until resume and after destroy; the delayed-show timer reads it to choose
     * between showing the ad and closing.
     */
    private boolean isAppInBackground = false;
    private String TAG = "OnePublisherInterA ";


    public OnePublisherIntertitialAdUtils(AppCompatActivity activity, Lifecycle lifecycle) {
        this.activity = activity;
        TAG = TAG+ activity.getClass().getSimpleName();

        lifecycle.addObserver(this);
    }

    private boolean canShowIntertitialAd() {
        // False before init, after destroy, and while an ad is still loading or after it failed to
        // load.
        return publisherInterstitialAd != null && publisherInterstitialAd.isLoaded();
    }

    private boolean isAllowShowAdsInapp() {
      // Cooldown check: milliseconds since the last ad, read from AppOpenManager, must exceed the
      // configured delay times 1000. For example, a delay of 30 with the last ad 25 s ago gives
      // 25000 > 30000, which is false, so the show methods close at once.
      return (System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds()) > AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
    }

    public boolean checkAllInAppAvaiable(){
        // True only when an ad is loaded and the cooldown has passed, the same two conditions the
        // show methods test.
        return canShowIntertitialAd() && isAllowShowAdsInapp();
    }

    private void loadInterstitialAd()
    {
        if(activity==null) {
            return;
        }
        // Offline or purchased returns quietly with no request made, so another reloadAds is
        // needed to try again.
        if(!NetworkUtil.isNetworkConnect(activity)) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity))
        {
            return;
        }

        // Requests only when the ad exists and is neither loading nor loaded, so repeated calls
        // never stack requests, and the call does nothing before init.
        if(publisherInterstitialAd!=null && !publisherInterstitialAd.isLoading()
                && !publisherInterstitialAd.isLoaded()){
            AdsTestUtils.logs(TAG,"loadInterstitialAd");
            // The request is built with the application context from AppContext, not with the
            // activity.
            publisherInterstitialAd.loadAd(AdsTestUtils.getDefaultPublisherAdRequest(AppContext.get().getContext()));
        }
    }

    public boolean isAppInBackground()
    {
        return isAppInBackground;
    }

    public PublisherInterstitialAd getPublisherInterstitialAd()
    {
        return publisherInterstitialAd;
    }

    public OnAdsPopupListenner getOnAdsListenner() {
        return onAdsListenner;
    }

    public void setOnAdsListenner(OnAdsPopupListenner onAdsListenner) {
        this.onAdsListenner = onAdsListenner;
    }

    /**
     * Must run before any show or reload call does anything; it builds the ad object but does not
     * load it.
     */
    public void init(final String popInappId)
    {
        if(activity==null) {
            return;
        }
        if (AdsTestUtils.isInAppPurchase(activity))
        {
            return;
        }
        // Resets the shared showing flag so a fresh instance starts out as not showing.
        AppOpenManager.setIsIntertialAdsShowing(false);
        publisherInterstitialAd = new PublisherInterstitialAd(activity);
        publisherInterstitialAd.setAdUnitId(popInappId);
        publisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdsTestUtils.logs(TAG,"onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Closing stamps the shared timestamp again, so the cooldown counts from when the
                // user left the ad.
                AppOpenManager.setIsIntertialAdsShowing(false);
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                // onAdsClose runs first so the caller can move on, then onPreloadIfNeed lets it
                // ask for the next ad; this listener starts no reload by itself.
                if(onAdsListenner!=null) {
                    onAdsListenner.onAdsClose();
                }

                if(onAdsListenner!=null) {
                    onAdsListenner.onPreloadIfNeed();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AdsTestUtils.logs(TAG,"onAdFailedToLoad: "+loadAdError.getCode()+" msg: "+loadAdError.getMessage());
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AdsTestUtils.logs(TAG,"onAdImpression");

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdsTestUtils.logs(TAG,"onAdLoaded "+popInappId);

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

                AdsTestUtils.logs(TAG,"onAdOpened");

                // The showing flag stays true until onAdClosed clears it; the timestamp set here
                // is overwritten on close.
                AppOpenManager.setIsIntertialAdsShowing(true);
                AppOpenManager.setLastTimeShowAds(System.currentTimeMillis());
                if(onAdsListenner!=null) {
                    onAdsListenner.onAdOpened();
                }
            }
        });

    }

    public void reloadAds()
    {
        // This repeats the check inside loadInterstitialAd, which adds the activity, network and
        // purchase checks.
        if(publisherInterstitialAd!=null  && !publisherInterstitialAd.isLoaded()
                && !publisherInterstitialAd.isLoading()) {
            loadInterstitialAd();
        }
    }

    public void showInterstitialAds(OnAdsPopupListenner onAdsListenner)
    {
        if (AdsTestUtils.isInAppPurchase(activity))
        {
            onAdsListenner.onAdsClose();
            return;
        }
        if(!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        // The parameter shadows the field. The field is replaced only when an ad is shown, so its
        // close event reaches this caller; on the other branches this caller gets onAdsClose
        // synchronously.
        if(canShowIntertitialAd())
        {
            this.onAdsListenner = onAdsListenner;
            publisherInterstitialAd.show();
        }else {
            // With no ad ready, a load starts for next time while the caller continues without
            // waiting.
            reloadAds();
            onAdsListenner.onAdsClose();
        }

    }


    /**
     * Same checks as showInterstitialAds, but when getIsNormalPopinapp is not 1, a loading dialog
     * stays up for the configured delay before the ad shows.
     */
    public void showInterstitialAdmobAfterFAN(OnAdsPopupListenner onAdsListenner)
    {
        if (AdsTestUtils.isInAppPurchase(activity))
        {
            onAdsListenner.onAdsClose();
            return;
        }
        if(!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        if(canShowIntertitialAd())
        {
            this.onAdsListenner = onAdsListenner;
            if (AdsTestUtils.getIsNormalPopinapp(activity) == 1) {
                publisherInterstitialAd.show();
            } else {
                // The dialog stays open until the timer below is disposed, and it is dismissed in
                // doOnDispose.
                Utils.showDialogLoadingAds(activity);

                // Show the loading dialog for the configured delay, then show the ad
                Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(() -> {
                            // Runs once when the timer is disposed. If the activity has been
                            // paused meanwhile, the dialog closes, the ad stays loaded and
                            // unshown, and the caller goes on through onAdsClose.
                            Utils.dismissDialogLoadingAds();
                            // After destroy, isAppInBackground is also true, so the ad field
                            // nulled by onAdDestroy is not touched here.
                            if (!isAppInBackground) {
                                publisherInterstitialAd.show();
                            } else {
                                onAdsListenner.onAdsClose();
                            }
                        })
                        .subscribe(new Observer<Long>() {
                            // Kept so that onNext can dispose its own subscription.
                            private Disposable openAppDisposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                openAppDisposable = d;
                            }

                            @Override
                            public void onNext(Long tick) {
                                // Ticks start at 0 and arrive once a second. With a delay of 3000,
                                // ticks 0, 1 and 2 pass and tick 3 (3000 >= 3000) disposes after
                                // about three seconds; a delay of 0 or less disposes on the first
                                // tick. Disposing runs the doOnDispose block above.
                                if (tick.intValue() * 1000 >= AdsTestUtils.getAdsshow_delay(activity)) {
                                    openAppDisposable.dispose();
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

        }else {
            reloadAds();
            onAdsListenner.onAdsClose();
        }
    }

    /**
     * Differs from showInterstitialAdmobAfterFAN in two ways: purchase and delay settings are read
     * through the passed context, and with no ad ready the caller is passed to
     * PreloadFacebookIntertitialsAdsUtils instead of reloading and closing.
     */
    public void showAdmobBeforeFAN(OnAdsPopupListenner onAdsListenner,AppCompatActivity context)
    {
        if (AdsTestUtils.isInAppPurchase(context))
        {
            onAdsListenner.onAdsClose();
            return;
        }
        if(!isAllowShowAdsInapp()){
            onAdsListenner.onAdsClose();
            return;
        }
        if(canShowIntertitialAd())
        {
            this.onAdsListenner = onAdsListenner;

            if(AdsTestUtils.getIsNormalPopinapp(context)==1)
            {
                publisherInterstitialAd.show();
            }
            else
            {
                Utils.showDialogLoadingAds(context);

                        // Show the loading dialog for the configured delay, then show the ad
                        Observable.interval(0, 1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnDispose(() -> {
                                    Utils.dismissDialogLoadingAds();
                                    // If the activity was paused or destroyed before the delay
                                    // ended, the caller is closed out instead of the ad being
                                    // shown.
                                    if (!isAppInBackground) {
                                        publisherInterstitialAd.show();
                                    } else {
                                        onAdsListenner.onAdsClose();
                                    }
                                })
                                .subscribe(new Observer<Long>() {
                                    private Disposable openAppDisposable;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        openAppDisposable = d;
                                    }

                                    @Override
                                    public void onNext(Long tick) {
                                        // Same tick rule as above, with the delay read through the
                                        // passed context.
                                        if (tick.intValue() * 1000 >= AdsTestUtils.getAdsshow_delay(context)) {
                                            openAppDisposable.dispose();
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

        }else {
            // No reload of this interstitial starts on this branch.
            PreloadFacebookIntertitialsAdsUtils.getInstances().showInterstitialAds(context,onAdsListenner);
        }
    }




    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG,"onAdCreate");
        // Creation counts as foreground and clears the shared showing flag.
        isAppInBackground = false;
        AppOpenManager.setIsIntertialAdsShowing(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG,"onAdDestroy");
        // Counts as background so that a pending timer closes instead of showing the ad.
        isAppInBackground = true;
        // With the ad dropped, later availability checks fail and reloads do nothing until init
        // runs again.
        publisherInterstitialAd = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG,"onAdPause");
        // A timer that ends while paused takes the close path instead of showing the ad.
        isAppInBackground = true;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG,"onAdResume");
        isAppInBackground = false;
    }


}
