/*
 * Wraps the Firebase Remote Config client in a lazily created shared instance and turns one fetch
 * into app settings. fetch logs a request event, stamps a start time and calls fetchAndActivate.
 * When the task succeeds, the callback reads a fixed set of keys, pushes each into a static setter
 * on MyRemoteServer, and then hands the adscontrol string to the caller's listener. Whether the
 * task succeeds or fails, the callback then stamps an end time, and timeOutTrackingFirebase logs
 * the round trip as one bucketed analytics event.
 */
package com.weather.forcast.accurate.weatherlive.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class RemoteConfig {

    /**
     * Holds the single instance, created on the first getInstance call and returned by every later
     * call.
     */
    @Nullable
    private static RemoteConfig remoteConfig = null;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * Start and end stamps in wall-clock milliseconds, written by fetch and its callback and read
     * by timeOutTrackingFirebase; they belong to the instance, so a second fetch started before
     * the first completes moves the start stamp forward for both.
     */
    private long timeMillisecondsFirst = 0;
    private long timeMillisecondsTwo = 0;

    private RemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Lets the client go to the server at most once every 3600 seconds (one hour); a fetch
        // inside that window is answered from the values Firebase already holds, so it usually
        // completes fast and lands in the lowest bucket.
        firebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600)
                .build());
    }

    /**
     * Builds the instance and applies its Firebase settings on the first call only.
     */
    public static RemoteConfig getInstance() {

        if (remoteConfig == null) {
            remoteConfig = new RemoteConfig();
        }

        return remoteConfig;
    }

    /**
     * Sorts the time from fetch start to completion into one analytics event. Upper bounds are
     * inclusive: 1000 ms logs the 0_1 event, 1001 ms logs 1_2, and anything over 10000 ms logs the
     * final event.
     */
    private void timeOutTrackingFirebase() {
        // Both stamps come from System.currentTimeMillis, so a start of 5000 and an end of 7500
        // give 2500, which logs the 2_3 event.
        long time = timeMillisecondsTwo - timeMillisecondsFirst;
        if (0 < time && time <= 1000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_0_1");
        } else if (time <= 2000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_1_2");
        } else if (time <= 3000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_2_3");
        } else if (time <= 4000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_3_4");
        } else if (time <= 5000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_4_5");
        } else if (time <= 10000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_5_10");
        } else {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "TIMEOUT_FIREBASE_CONFIG_COMPLETE_10");
        }
    }

    /**
     * Starts an asynchronous fetch and returns at once; configListener may be null, in which case
     * the values are still stored in MyRemoteServer but no one is told.
     */
    public void fetch(final ConfigOnCompleteListener configListener) {

        TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_FIREBASE_CONFIG");

        // Taken before the request starts so the logged duration covers the whole network round
        // trip plus activation.
        timeMillisecondsFirst = System.currentTimeMillis();

        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // fetchAndActivate succeeds whether or not new values were activated, so
                        // on success the reads below always see whichever set is currently active.
                        if (task.isSuccessful()) {
                            FirebaseRemoteConfig mFirebaseRemoteConfig = firebaseRemoteConfig;
                            mFirebaseRemoteConfig.fetchAndActivate();

                            // Keys missing from both the server and any in-app defaults read as
                            // Firebase's static defaults, false for booleans and 0 for longs, and
                            // those values are passed on to MyRemoteServer unchanged.
                            boolean showText = mFirebaseRemoteConfig.getBoolean("rm_boolean_show_text_ads");
                            MyRemoteServer.setBooleanTextAds(showText);


                            long typeDataSource = mFirebaseRemoteConfig.getLong("rm_type_data_source");
                            MyRemoteServer.setRemoteTypeDataSource(typeDataSource);

                            // show loading
                            boolean isShowViewLoading = mFirebaseRemoteConfig.getBoolean("rm_boolean_show_view_loading");
                            MyRemoteServer.setBooleanShowLoadingAd(isShowViewLoading);

                            long countLoading = mFirebaseRemoteConfig.getLong("rm_count_view_loading");
                            MyRemoteServer.setCountLoading(countLoading);

                            // countdown bar splash
                            long countProgressSplash = mFirebaseRemoteConfig.getLong("rm_count_progress_splash");
                            MyRemoteServer.setCountProgressSplash(countProgressSplash);

                            // layout native ad home
                            long layoutNativeAdHome = mFirebaseRemoteConfig.getLong("remote_layout_native_ad_home");
                            MyRemoteServer.setRemoteLayoutNativeAd(layoutNativeAdHome);

                            long bottomNativeAdHome = mFirebaseRemoteConfig.getLong("remote_layout_native_ad_bottom_home");
                            MyRemoteServer.setRemoteLayoutNativeAdBottom(bottomNativeAdHome);

                            long centerNativeAdHome = mFirebaseRemoteConfig.getLong("remote_layout_native_ad_center_home");
                            MyRemoteServer.setRemoteLayoutNativeAdCenter(centerNativeAdHome);

                            // layout native ad news
                            long layoutNativeAdNews = mFirebaseRemoteConfig.getLong("remote_layout_native_ad_news");
                            MyRemoteServer.setRemoteLayoutNativeAdNews(layoutNativeAdNews);

                            long delayTimeAdsOpenApp = mFirebaseRemoteConfig.getLong("remote_time_delay_ad_open_app");
                            MyRemoteServer.setRemoteTimeDelayAdsOpenApp(delayTimeAdsOpenApp);

                            // count show ads when open app
                            long countShowAdMainOpenApp = mFirebaseRemoteConfig.getLong("remote_count_show_ad_open_app");
                            MyRemoteServer.setRemoteCountShowAdWhenOpenApp(countShowAdMainOpenApp);

                            // show purchase remove ads
                            long paidRemoteAds = mFirebaseRemoteConfig.getLong("rm_subscription_remove_ads");
                            MyRemoteServer.setRemoteSubscriptionRemoveAds(paidRemoteAds);

                            long paidRemoteMoreForecast = mFirebaseRemoteConfig.getLong("rm_subscription_more_forecast");
                            MyRemoteServer.setRemoteSubscriptionMoreForecast(paidRemoteMoreForecast);

                            long paidDialogOpenApp = mFirebaseRemoteConfig.getLong("rm_subscription_dialog_open_app");
                            MyRemoteServer.setRemoteSubscriptionDialogOpenApp(paidDialogOpenApp);

                            // config adaptive banner
                            boolean bannerAdaptive = mFirebaseRemoteConfig.getBoolean("remote_adaptive_banner");
                            MyRemoteServer.setRemoteAdaptiveBanner(bannerAdaptive);

                            // config native ad in list
                            boolean nativeAdsToList = mFirebaseRemoteConfig.getBoolean("remote_show_native_ad_in_list");
                            MyRemoteServer.setRemoteNativeAdsToList(nativeAdsToList);

                            // config show native ads on lock
                            boolean showNativeOnLock = mFirebaseRemoteConfig.getBoolean("remote_show_native_ad_on_lock");
                            MyRemoteServer.setRemoteShowNativeOnLock(showNativeOnLock);

                            // config mapping id between interstitial
                            boolean mapIdInterstitial = mFirebaseRemoteConfig.getBoolean("remote_mapping_id_between_interstitial");
                            MyRemoteServer.setRemoteMapInterstitialAd(mapIdInterstitial);

                            // pass ads control config to listener
                            if (configListener != null) {
                                // The adscontrol string is not stored here; parsing and keeping it
                                // is up to the listener, which runs only after every setting above
                                // has been stored.
                                configListener.Successful(mFirebaseRemoteConfig.getString("adscontrol"));
                            }
                        } else {

                            // Only a failed task reaches here; no setter runs, so MyRemoteServer
                            // keeps whatever values it held before.
                            if (configListener != null) {
                                configListener.onFail();
                            }
                        }

                        // Runs after both branches, so failures are timed too; it also runs after
                        // the listener returns, so time spent inside Successful or onFail counts
                        // toward the logged duration.
                        timeMillisecondsTwo = System.currentTimeMillis();
                        timeOutTrackingFirebase();
                    }
                });
    }

    /**
     * Callback for fetch: Successful receives the adscontrol value and onFail is called when the
     * task did not succeed, so when a listener is given exactly one of them runs per fetch.
     */
    public interface ConfigOnCompleteListener {
        void Successful(String adsControl);

        void onFail();
    }
}
