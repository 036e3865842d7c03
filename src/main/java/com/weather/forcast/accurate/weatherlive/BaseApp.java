/*
 * Sets up the process-wide application object. MultiDex is installed in attachBaseContext.
 * onCreate then stores this object as the static instance, registers for process lifecycle events,
 * and initialises the data module, job creator, blur helper, map engine and app-open ad manager,
 * in that order. Process start and stop events toggle wasInBackground, so other code can tell
 * whether the app came back from the background. The locale is reapplied on each configuration
 * change, and the database is closed in onTerminate.
 */
package com.weather.forcast.accurate.weatherlive;

import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.android.volley.VolleyLog;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.BaseOpenApplication;
import com.core.adslib.sdk.openbeta.MyLoadCacheListenner;
import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.AdActivity;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.notification.helper.MyJobCreator;
import com.weather.forcast.accurate.weatherlive.todays.view.NewsActivity;
import com.weather.forcast.accurate.weatherlive.ui.customviews.blurkit.BlurKit;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.lan.LocaleHelper;
import com.weather.forcast.accurate.weatherlive.ui.mylocation.MyLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.map.core.communication.AerisEngine;

public class BaseApp extends BaseOpenApplication implements LifecycleObserver {
    /**
     * Set only in onCreate, so getAppContext throws a NullPointerException if it is called before
     * onCreate has run.
     */
    public static BaseApp instance;
    private static AppOpenManager appOpenManager;
    /**
     * False until the first process ON_STOP, then true from each ON_STOP until the next ON_START.
     */
    public static boolean wasInBackground = false;

    public static Context getAppContext() {
        return BaseApp.instance.getApplicationContext();
    }

    /**
     * Before onCreate runs, this builds a new object that the framework never attached to a base
     * context. After onCreate, it returns the running application.
     */
    public static BaseApp getInstance() {
        if (instance == null) {
            instance = new BaseApp();
        }
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so classes in secondary dex files can be loaded by the
        // initialisers that follow.
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset resource locales, so the app's locale is applied again
        // through LocaleHelper.
        LocaleHelper.setLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.DEBUG = BuildConfig.DEBUG;
        VolleyLog.DEBUG = BuildConfig.DEBUG;
        // Assigned before the module initialisers below, so any of them that call getAppContext
        // get this object.
        instance = this;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenManager = new AppOpenManager(this);
        ApplicationModules.getInstances().initData(this);
        JobManager.create(this).addJobCreator(new MyJobCreator());
        BlurKit.init(this);
        // Client id and secret come from string resources, so changing keys means editing
        // resources, not code.
        AerisEngine.initWithKeys(getString(R.string.aerisapi_client_id), getString(R.string.aerisapi_client_secret), this);

        AdsTestUtils.setIsAdsTest(BuildConfig.TEST_AD);
        // Configures the shared app-open manager with the splash and main activity classes and the
        // purchase state, and passes the listed activities to setListActivityNotShowAds.
        BaseOpenApplication.getAppOpenManager()
                .setSplashActivityName(StartActivity.class)
                .setMainActivityName(MainActivity.class)
                .setIap(Utils.isAppPurchase(this))
                .setListActivityNotShowAds(AdActivity.class, MyLocationActivity.class, SettingsActivity.class, SearchLocationActivity.class, NewsActivity.class)
                .setMyLoadCacheListenner(new MyLoadCacheListenner() {
                    // Left empty, so the initLoadPopInApp flag reported by the ad library is
                    // ignored.
                    @Override
                    public void initLoadPopInApp(boolean initLoadPopInApp) {

                    }
                })
        ;

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this close does not run on
        // production devices.
        ApplicationModules.getInstances().closeDatabase();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        wasInBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        wasInBackground = false;
    }
}
