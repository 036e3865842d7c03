// Stand-in for com.core.support.baselib.LoggerSync from the maker's base library (not served by any registry, not
// in this project): reads the remote default weather data source that MyRemoteServer.setRemoteTypeDataSource
// stores.
package com.core.support.baselib;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Remote values kept by the app.
 */
public class LoggerSync {

    /**
     * Key under which MyRemoteServer.setRemoteTypeDataSource stores the remote "rm_type_data_source" value.
     */
    private static final String KEY_DEFAULT_DATA_SOURCE_WEATHER = "KEY_DEFAULT_DATA_SOURCE_WEATHER";

    /**
     * Source used before any remote value arrived: 1, AccuWeather (0 Dark Sky, 1 AccuWeather, 2 WeatherBit).
     */
    private static final int DEFAULT_DATA_SOURCE = 1;

    public static int getRm_type_data_source(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_DEFAULT_DATA_SOURCE_WEATHER, DEFAULT_DATA_SOURCE);
    }
}
