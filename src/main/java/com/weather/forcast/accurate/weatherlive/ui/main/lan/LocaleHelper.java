package com.weather.forcast.accurate.weatherlive.ui.main.lan;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferenceKeys;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (a code such as "fr", stored under
 * KEY_LANGUAGE_SELECT). Until one is chosen the device language stays.
 */
public class LocaleHelper {

    /**
     * Sets the chosen locale as the default and on context's resources, and returns a context
     * configured for it; with no choice stored, context itself is returned.
     */
    public static Context setLocale(Context context) {
        String language = PreferencesHelper.getInstances().getStringSPR(PreferenceKeys.KEY_LANGUAGE_SELECT, context, "");
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
