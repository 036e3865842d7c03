/*
 * Supplies the Windy source's radar menu and maps app radar types to the layer identifiers the
 * Windy map uses. getListLayerRadarWindy provides the six selectable layers, and getRadarType
 * turns a chosen type string into the Windy layer name. Both methods are static and keep no state.
 */
package com.weather.forcast.accurate.weatherlive.maps.helper;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class WindyHelper {

    /**
     * get List layer Windy
     */
    public static List<RadarLayer> getListLayerRadarWindy(Context context) {
        // Six layers in menu order; wind first, matching RadarCenter's WIND_SPEED default for this
        // source.
        List<RadarLayer> layerList = new ArrayList<>();
        layerList.add(new RadarLayer(context.getString(R.string.lbl_wind), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_pressure), RadarType.PRESSURE.toString(), R.drawable.ic_radar_pressure_menu_svg, R.drawable.ic_radar_pressure_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_cloud_cover), RadarType.CLOUDS.toString(), R.drawable.ic_radar_cloud_menu_svg, R.drawable.ic_radar_cloud_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_wave), RadarType.WAVES.toString(), R.drawable.ic_radar_winter_menu_svg, R.drawable.ic_radar_winter_menu_svg_active));
        return layerList;
    }

    /**
     * Map radar type to Windy layer name
     */
    public static String getRadarType(String radarType) {
        // Only this first check is case-sensitive; a wind string in another case still ends at
        // "wind" through the default. HUMIDITY and CURRENTS are mapped here even though the menu
        // does not offer them, and a null radarType throws.
        if (radarType.equals(RadarType.WIND_SPEED.toString())) {
            return "wind";
        } else if (radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
            return "rain";
        } else if (radarType.equalsIgnoreCase(RadarType.TEMPERATURE.toString())) {
            return "temp";
        } else if (radarType.equalsIgnoreCase(RadarType.CLOUDS.toString())) {
            return "clouds";
        } else if (radarType.equalsIgnoreCase(RadarType.HUMIDITY.toString())) {
            return "rh";
        } else if (radarType.equalsIgnoreCase(RadarType.PRESSURE.toString())) {
            return "pressure";
        } else if (radarType.equalsIgnoreCase(RadarType.WAVES.toString())) {
            return "waves";
        } else if (radarType.equalsIgnoreCase(RadarType.CURRENTS.toString())) {
            return "currents";
        }
        // Unknown types fall back to the wind layer, the same layer used by default for this
        // source.
        return "wind";
    }

}
