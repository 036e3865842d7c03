/*
 * Sends analytics through FirebaseAnalytics: custom events that repeat the event name as a
 * "content" or "subscribe" parameter, screen names, user properties, and SDK request times sorted
 * into one-second buckets. Each method fetches the instance with FirebaseAnalytics.getInstance
 * instead of keeping one.
 */
package com.weather.forcast.accurate.weatherlive.utils.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weather.forcast.accurate.weatherlive.BaseApp;

public class TrackingUtils {

    public static void eventAction(Context context, String event) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("content", event);
        // The event name is also the parameter value, so eventAction(ctx, "OPEN") logs event
        // "OPEN" with content "OPEN".
        firebaseAnalytics.logEvent(event, params);
    }

    public static void sendScreen(Activity activity, String screenName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // The activity title becomes the screen class value; it must not be null, because toString
        // is called on it.
        mFirebaseAnalytics.setCurrentScreen(activity, screenName, activity.getTitle().toString());
    }

    public static void setUserProperty(Context context, String propertyName, String value) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty(propertyName, value);
    }

    public static void subscribeEvent(Context context, String event) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("subscribe", event);
        firebaseAnalytics.logEvent(event, params);
    }


    /**
     * Buckets by upper bound: 1500 logs REQUEST_SDK_COMPLETE_1_2, 4000 logs _3_4 and 4001 logs
     * _AFTER_4. A value of 0 or below fails the first test and is logged as _1_2, because it is at
     * most 2000.
     */
    public static void trackingRequestSDKFirebase(long time) {
        if (0 < time && time <= 1000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_SDK_COMPLETE_0_1");
        } else if (time <= 2000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_SDK_COMPLETE_1_2");
        } else if (time <= 3000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_SDK_COMPLETE_2_3");
        } else if (time <= 4000) {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_SDK_COMPLETE_3_4");
        } else {
            TrackingUtils.eventAction(BaseApp.getAppContext(), "REQUEST_SDK_COMPLETE_AFTER_4");
        }

    }
}
