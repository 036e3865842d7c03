/*
 * Supplies the four layers offered in the radar menu for the NOAA source, each with a localized
 * label, its RadarType string and inactive and active icons.
 */
package com.weather.forcast.accurate.weatherlive.maps.helper;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class NoaaHelper {

    /**
     * get List layer NOAA
     */
    public static List<RadarLayer> getListLayerRadarNOAA(Context context) {
        // List order is menu order; wind comes first although RadarCenter's default stored type
        // for NOAA is TEMPERATURE.
        List<RadarLayer> layerList = new ArrayList<>();
        layerList.add(new RadarLayer(context.getString(R.string.lbl_wind), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_cloud_cover), RadarType.CLOUDS.toString(), R.drawable.ic_radar_cloud_menu_svg, R.drawable.ic_radar_cloud_menu_svg_active));
        return layerList;
    }
}
