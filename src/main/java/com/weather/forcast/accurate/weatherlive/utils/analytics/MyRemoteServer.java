/*
 * Stores and reads app settings for ad placement, layout choices, counts and delays through
 * PreferencesHelper under fixed string keys; some values come instead from the AppConfigInfo held
 * by AppPreferences or from LoggerSync. Setters write keys that getters read back with their own
 * defaults, so a getter returns its default until the matching setter has run. Most methods use
 * BaseApp.getAppContext(), so the application must be set up before they are called.
 */
package com.weather.forcast.accurate.weatherlive.utils.analytics;

import android.content.Context;
import android.preference.PreferenceManager;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.AppPreferences;
import com.core.support.baselib.AppConfigInfo;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.BuildConfig;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;

public class MyRemoteServer {

    /**
     * The result depends only on the "disabled" flag in default shared preferences: while it is
     * absent or false, the method returns true.
     */
    public static boolean isShowRatesApp() {
        int numberOfAccesses = PreferenceManager.getDefaultSharedPreferences(BaseApp.getAppContext()).getInt("numOfAccess", 0);
        boolean isRated = PreferenceManager.getDefaultSharedPreferences(BaseApp.getAppContext()).getBoolean("disabled", false);
        return !isRated;
    }


    public static boolean isShowNativeAdsOnLock() {
        // Defaults to true, so this stays enabled until false has been stored.
        boolean isShow = PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_SHOW_NATIVE_AD_ON_LOCK", true, BaseApp.getAppContext());
        return isShow;
    }

    public static void setRemoteShowNativeOnLock(boolean enable) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_SHOW_NATIVE_AD_ON_LOCK", enable, BaseApp.getAppContext());
    }

    public static void setRemoteMapInterstitialAd(boolean enable) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_MAP_INTERSTITIAL_AD", enable, BaseApp.getAppContext());
    }

    public static long getTimeReloadConfig() {
        // Returns 0 while no reload time has been stored.
        return PreferencesHelper.getInstances().getLongSPR("KEY_TIME_RELOAD_CONFIG", BaseApp.getAppContext(), 0);
    }

    public static void setRemoteTimeReloadConfig(long timeReloadConfig) {
        PreferencesHelper.getInstances().setLongSPR("KEY_TIME_RELOAD_CONFIG", timeReloadConfig, BaseApp.getAppContext());
    }

    public static boolean isShowTextAds() {
        boolean isShow = PreferencesHelper.getInstances().getBooleanSPR("KEY_BOOLEAN_SHOW_TEXT_LOAD", false, BaseApp.getAppContext());
        return isShow;
    }

    public static void setBooleanTextAds(boolean show) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_BOOLEAN_SHOW_TEXT_LOAD", show, BaseApp.getAppContext());
    }

    public static boolean isShowNativeAdsToList() {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_SHOW_NATIVE_AD_TO_LIST", true, BaseApp.getAppContext());
    }

    public static void setRemoteNativeAdsToList(boolean enable) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_SHOW_NATIVE_AD_TO_LIST", enable, BaseApp.getAppContext());
    }

    public static long getTimeDelayShowAdOpenApp() {
        // Defaults to 8 * 1000 = 8000 while the key is unset.
        return PreferencesHelper.getLongSPR("KEY_REMOTE_TIME_DELAY_SHOW_AD_OPEN_APP", BaseApp.getAppContext(), 8 * 1000);
    }

    public static int countShowAdOpenApp(Context context) {
        // The stored long is narrowed to int, and the default is 0.
        return (int) PreferencesHelper.getLongSPR("KEY_REMOTE_COUNT_SHOW_ADS_OPEN_APP", context, 0);
    }

    public static void setRemoteCountShowAdWhenOpenApp(long time) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_COUNT_SHOW_ADS_OPEN_APP", time, BaseApp.getAppContext());
    }

    public static void setRemoteTimeDelayAdsOpenApp(long delay) {
        // A delay of 0 is stored as 8000, matching the getter's default, so
        // setRemoteTimeDelayAdsOpenApp(0) followed by getTimeDelayShowAdOpenApp() gives 8000.
        PreferencesHelper.setLongSPR("KEY_REMOTE_TIME_DELAY_SHOW_AD_OPEN_APP", delay == 0 ? 8000 : delay, BaseApp.getAppContext());
    }

    public static int countShowWindy(Context context) {
        // Returns 0 in builds with TEST_AD set or when no AppConfigInfo is stored; otherwise
        // returns the config's exittype.
        if (BuildConfig.TEST_AD || AppPreferences.getInstance(context).getUapps() == null)
            return 0;
        return AppPreferences.getInstance(context).getUapps().getExittype();
    }

    public static long countSplash() {
        // Defaults to 5 while unset.
        long rep = PreferencesHelper.getInstances().getLongSPR("KEY_REMOTE_COUNT_DELAY_SPLASH", BaseApp.getAppContext(), 5);
        return rep;
    }

    public static void setCountProgressSplash(long count) {
        PreferencesHelper.getInstances().setLongSPR("KEY_REMOTE_COUNT_DELAY_SPLASH", count, BaseApp.getAppContext());
    }

    public static long countLoading() {
        // Defaults to 9 while unset.
        long rep = PreferencesHelper.getInstances().getLongSPR("KEY_REMOTE_COUNT_LOADING", BaseApp.getAppContext(), 9);
        return rep;
    }

    public static void setCountLoading(long delay) {
        PreferencesHelper.getInstances().setLongSPR("KEY_REMOTE_COUNT_LOADING", delay, BaseApp.getAppContext());
    }

    public static void setBooleanShowLoadingAd(boolean show) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_BOOLEAN_LOADING", show, BaseApp.getAppContext());
    }

    public static boolean isShowLoadingAd() {
        boolean isShow = PreferencesHelper.getInstances().getBooleanSPR("KEY_BOOLEAN_LOADING", false, BaseApp.getAppContext());
        return isShow;
    }

    public static int positionScreenPremium(Context context) {
        // Reads the same key as positionSubDialogOpen but defaults to 1, so the two results differ
        // only while the key is unset.
        return (int) PreferencesHelper.getLongSPR("REMOTE_SCREEN_PREMIUM", context, 1);
    }

    public static int positionSubDialogOpen(Context context) {
        // Uses the REMOTE_SCREEN_PREMIUM key with a default of 0.
        return (int) PreferencesHelper.getLongSPR("REMOTE_SCREEN_PREMIUM", context, 0);
    }

    public static int getCountShowAdOpenApp(Context context) {
        // A missing config or a stored 0 both give 2, so the result is never 0; a stored 5 gives
        // 5.
        if (AppPreferences.getInstance(context).getUapps() == null || AppPreferences.getInstance(context).getUapps().getIsmyads() == 0)
            return 2;
        return AppPreferences.getInstance(context).getUapps().getIsmyads();
    }


    public static int groupSubscription(Context context) {
        // Returns 3 when no config is stored; otherwise returns the config's isservices value
        // unchanged, including 0.
        if (AppPreferences.getInstance(context).getUapps() == null)
            return 3;
        return AppPreferences.getInstance(context).getUapps().getIsservices();
    }

    /**
     * Always 1; no stored setting is read.
     */
    public static int countPopupRadar() {
        int count = 1;
        return count;
    }

    public static int countPopupSearch() {
        int count = 1;
        return count;
    }

    public static void setRemoteDialogContinueTrial(boolean show) {
        PreferencesHelper.getInstances().setBooleanSPR("REMOTE_SHOW_DIALOG_CONTINUE_TRIAL", show, BaseApp.getAppContext());
    }

    public static boolean isShowDialogContinueTrial(Context context) {
        // Defaults to false and reads through the caller's context, not the application context.
        return PreferencesHelper.getInstances().getBooleanSPR("REMOTE_SHOW_DIALOG_CONTINUE_TRIAL", false, context);
    }

    public static void setRemoteFrameTrial(long enable) {
        PreferencesHelper.setLongSPR("REMOTE_FRAME_TRIAL", enable, BaseApp.getAppContext());
    }

    public static void setRemoteDistanceBetweenLocation(long distance) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_DISTANCE", distance, BaseApp.getAppContext());
    }

    public static void setRemoteLayoutNativeAd(long enable) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_LAYOUT_NATIVE_HOME", enable, BaseApp.getAppContext());
    }

    public static void setRemoteLayoutNativeAdBottom(long enable) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_LAYOUT_NATIVE_BOTTOM_HOME", enable, BaseApp.getAppContext());
    }

    public static void setRemoteLayoutNativeAdCenter(long enable) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_LAYOUT_NATIVE_CENTER_HOME", enable, BaseApp.getAppContext());
    }

    public static int getTypeLayoutNativeAdCenterHome() {
        // The three home layout types each default to 0 and are read as int from stored longs.
        return (int) PreferencesHelper.getLongSPR("KEY_REMOTE_LAYOUT_NATIVE_CENTER_HOME", BaseApp.getAppContext(), 0);
    }

    public static int getTypeLayoutNativeAdBottomHome() {
        return (int) PreferencesHelper.getLongSPR("KEY_REMOTE_LAYOUT_NATIVE_BOTTOM_HOME", BaseApp.getAppContext(), 0);
    }

    public static int getTypeLayoutNativeAdHome() {
        return (int) PreferencesHelper.getLongSPR("KEY_REMOTE_LAYOUT_NATIVE_HOME", BaseApp.getAppContext(), 0);
    }

    public static void setRemoteLayoutNativeAdNews(long enable) {
        PreferencesHelper.setLongSPR("KEY_REMOTE_LAYOUT_NATIVE_NEWS", enable, BaseApp.getAppContext());
    }

    public static int getTypeLayoutNativeAdNews() {
        // Defaults to 3, the type that Advertisement.getFacebookLayoutResourceId maps to the news
        // layout.
        return (int) PreferencesHelper.getLongSPR("KEY_REMOTE_LAYOUT_NATIVE_NEWS", BaseApp.getAppContext(), 3);
    }

    public static long getLayoutPremium() {
        // Defaults to 3 while unset.
        return PreferencesHelper.getLongSPR("KEY_OPTIONAL_LAYOUT_PREMIUM", BaseApp.getAppContext(), 3);
    }

    public static void setRemoteShowDialogPremiumOpenApp(long value) {
        PreferencesHelper.setLongSPR("KEY_COUNT_DIALOG_PREMIUM_OPEN_APP", value, BaseApp.getAppContext());
    }

    public static void setRemoteSubscriptionRemoveAds(long enable) {
        PreferencesHelper.setLongSPR("REMOTE_SUBSCRIPTION_REMOVE_ADS", enable, BaseApp.getAppContext());
    }

    public static void setRemoteSubscriptionMoreForecast(long value) {
        PreferencesHelper.setLongSPR("REMOTE_SUBSCRIPTION_MORE_FORECAST", value, BaseApp.getAppContext());
    }

    public static void setRemoteSubscriptionDialogOpenApp(long value) {
        PreferencesHelper.setLongSPR("REMOTE_SUBSCRIPTION_DIALOG_OPEN_APP", value, BaseApp.getAppContext());
    }

    public static long getTimeLoadingPopupInApp() {
        // A constant, not read from stored settings.
        return 1000;
    }

    public static void setRemoteTypeDataSource(long enable) {
        // Unlike the other long settings, this value is narrowed to int and stored with setIntSPR.
        PreferencesHelper.getInstances().setIntSPR("KEY_DEFAULT_DATA_SOURCE_WEATHER", (int) enable, BaseApp.getAppContext());
    }

    public static int getDefaultTypeDataSource() {
        // The value is read through LoggerSync, not through PreferencesHelper.
        return LoggerSync.getRm_type_data_source(BaseApp.getAppContext());
    }

    public static boolean getIsforceupdate(Context context) {
        try {
            AppConfigInfo info = AppPreferences.getInstance(context).getUapps();
            // True when the isforceupdate text contains "1" anywhere, so "1" and "01" both count;
            // a null config, a null field or any exception gives false.
            if (info != null && info.getIsforceupdate() != null) {
                return info.getIsforceupdate().contains("1");
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static void setRemoteAdaptiveBanner(boolean enable) {
        PreferencesHelper.getInstances().setBooleanSPR("KEY_REMOTE_ADAPTIVE_BANNER", enable, BaseApp.getAppContext());
    }

    public static boolean isRemoteAdaptiveBanner() {
        // Defaults to false while unset.
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_ADAPTIVE_BANNER", false, BaseApp.getAppContext());
    }
}
