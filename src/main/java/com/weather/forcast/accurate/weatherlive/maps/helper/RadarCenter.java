/*
 * Routes radar work by source key: "RADAR_WINDY", "RADAR_DARK_SKY", or any other value, which is
 * treated as NOAA. The source key doubles as the preference key under which the selected layer
 * type for that source is saved, so setRadarTypeWithSource and getRadarTypeWithSource must be
 * given the same key to see each other's value. Until something is saved, Windy defaults to
 * WIND_SPEED and the other two to TEMPERATURE.
 */
package com.weather.forcast.accurate.weatherlive.maps.helper;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class RadarCenter {

    /**
     * Get type radar from source
     *
     * @param context Context
     * @param pKey    radar source
     * @return radar type
     */
    public static String getRadarTypeWithSource(Context context, String pKey) {
        // The literal is the receiver, so a null key does not throw and ends on the NOAA branch.
        if ("RADAR_WINDY".equalsIgnoreCase(pKey)) {
            return PreferencesHelper.getInstances().getStringSPR("RADAR_WINDY", context, RadarType.WIND_SPEED.toString());
        } else if ("RADAR_DARK_SKY".equalsIgnoreCase(pKey)) {
            return PreferencesHelper.getInstances().getStringSPR("RADAR_DARK_SKY", context, RadarType.TEMPERATURE.toString());
        }
        // Unmatched keys, including null or misspelled ones, read the NOAA preference.
        return PreferencesHelper.getInstances().getStringSPR("RADAR_NOAA", context, RadarType.TEMPERATURE.toString());
    }

    /**
     * Set type radar from source
     *
     * @param context Context
     * @param mapType radar type
     * @param pKey    radar source
     */
    public static void setRadarTypeWithSource(Context context, String mapType, String pKey) {
        // Unmatched keys write the NOAA preference, mirroring the fallback in the getter.
        if ("RADAR_WINDY".equalsIgnoreCase(pKey)) {
            PreferencesHelper.getInstances().saveString("RADAR_WINDY", mapType, context);
        } else if ("RADAR_DARK_SKY".equalsIgnoreCase(pKey)) {
            PreferencesHelper.getInstances().saveString("RADAR_DARK_SKY", mapType, context);
        } else
            PreferencesHelper.getInstances().saveString("RADAR_NOAA", mapType, context);
    }

    /**
     * Get List Radar
     *
     * @param context Context
     * @param key     radar source
     * @return List<RadarLayer>
     */
    public static List<RadarLayer> getListLayerRadarWithSource(Context context, String key) {
        // A new list is returned on each call, filled from the helper for the matching source; any
        // other key gets the NOAA layers.
        List<RadarLayer> List = new ArrayList<>();
        if ("RADAR_WINDY".equalsIgnoreCase(key)) {
            List.addAll(WindyHelper.getListLayerRadarWindy(context));
        } else if ("RADAR_DARK_SKY".equalsIgnoreCase(key)) {
            List.addAll(DarkSkyHelper.getListLayerDarkSky(context));
        } else List.addAll(NoaaHelper.getListLayerRadarNOAA(context));
        return List;
    }

}
