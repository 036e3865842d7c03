// Stand-in for com.core.adslib.sdk.openbeta.BaseOpenApplication from the maker's ads library (not served by any
// registry, not in this project): the Application that the app's BaseApp extends.
package com.core.adslib.sdk.openbeta;

import android.app.Application;

/**
 * Application base of the ads library. It keeps the AppOpenManager that the app creates.
 */
public class BaseOpenApplication extends Application {

    static AppOpenManager sAppOpenManager;

    public static AppOpenManager getAppOpenManager() {
        return sAppOpenManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.get().init(this);
    }
}
