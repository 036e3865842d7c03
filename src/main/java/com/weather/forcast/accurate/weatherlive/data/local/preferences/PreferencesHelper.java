package com.weather.forcast.accurate.weatherlive.data.local.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads and writes the app's settings in the default SharedPreferences, the same file that
 * FiveStarsDialog, Utils and MyRemoteServer read directly (the rate flag "disabled" among them).
 * Objects are stored as Gson JSON.
 */
public class PreferencesHelper {

    private static PreferencesHelper mInstances;

    private PreferencesHelper() {
    }

    /**
     * The context is not kept: every call is given the context to read with.
     */
    public PreferencesHelper(Context context) {
    }

    public static synchronized PreferencesHelper getInstances() {
        if (mInstances == null) {
            mInstances = new PreferencesHelper();
        }
        return mInstances;
    }

    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static long getLongSPR(String key, Context context, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setLongSPR(String key, long value, Context context) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public boolean getBooleanSPR(String key, boolean defaultValue, Context context) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public void setBooleanSPR(String key, boolean value, Context context) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, Context context, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public void setIntSPR(String key, int value, Context context) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * The number of app starts counted so far, 0 before the first.
     */
    public int getCountOpenApp(String key, Context context) {
        return getInt(key, context, 0);
    }

    public int getIntIconSet(String key, Context context, int defaultValue) {
        return getInt(key, context, defaultValue);
    }

    public void setIntIconSet(String key, int value, Context context) {
        setIntSPR(key, value, context);
    }

    public int getIntTypeOngoingNotification(String key, Context context, int defaultValue) {
        return getInt(key, context, defaultValue);
    }

    public void setIntTypeOngoingNotification(String key, int value, Context context) {
        setIntSPR(key, value, context);
    }

    public String getStringSPR(String key, Context context, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public void saveString(String key, String value, Context context) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key or the stored text does not parse as the type.
     */
    public Object getObjectSPR(String key, Type type, Context context) {
        String json = getPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public void saveObjectSPR(Object object, String key, Context context) {
        getPreferences(context).edit().putString(key, new Gson().toJson(object)).apply();
    }
}
