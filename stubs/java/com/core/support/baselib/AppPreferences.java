// Stand-in for com.core.support.baselib.AppPreferences from the maker's base library (not served by any registry,
// not in this project): keeps the app config as JSON in SharedPreferences. getApp3 decodes nothing.
package com.core.support.baselib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * One store per process for the app config. getUapps returns null until storeU has saved one.
 */
public class AppPreferences {

    private static final String PREFS_NAME = "core_support_baselib";
    private static final String KEY_APP_CONFIG = "KEY_APP_CONFIG";

    private static AppPreferences instance;

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private AppPreferences(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * The maker's library unwraps a hidden remote value here. This stand-in holds no way to do that, so it
     * returns null and the callers take their own path for a missing value.
     */
    public static String getApp3(String value, String key) {
        return null;
    }

    public void storeU(AppConfigInfo appConfigInfo) {
        mPreferences.edit().putString(KEY_APP_CONFIG, appConfigInfo == null ? null : mGson.toJson(appConfigInfo))
                .apply();
    }

    public AppConfigInfo getUapps() {
        String json = mPreferences.getString(KEY_APP_CONFIG, null);
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, AppConfigInfo.class);
    }
}
