/*
 * Builds the embedded Dark Sky radar page address and supplies the values that go into it: the
 * layer name for a radar type, the unit suffix for that type under the app's unit settings, the
 * menu of selectable layers and a display title. Callers are expected to pass a RadarType string
 * through getRadarType and getDefaultUnitRadar, then hand both results to buildUrlRadar. All
 * methods are static and keep no state.
 */
package com.weather.forcast.accurate.weatherlive.maps.helper;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;

import java.util.ArrayList;
import java.util.List;

public class DarkSkyHelper {

    /**
     * Build link Dark Sky Radar
     *
     * @param layerName String
     * @param lat       double
     * @param lon       double
     * @param unit      String
     * @return String
     */
    public static String buildUrlRadar(String layerName, double lat, double lon, String unit) {
        StringBuilder buildUrl = new StringBuilder();
        try {
            String baseWindyUrl = "https://maps.darksky.net/";
            buildUrl.append(baseWindyUrl);
            // The layer name is appended unencoded, so it must already be a plain identifier such
            // as those from getRadarType; the fixed 9 is written as an integer.
            buildUrl.append("@").append(layerName).append(",").append(lat).append(",").append(lon).append(",").append(9).append(".js");
            String urlEnd;
            urlEnd = "?embed=true&timeControl=false&fieldControl=false";
            buildUrl.append(urlEnd);
            // The same layer name is used both in the path and as the default field.
            buildUrl.append("&defaultField=").append(layerName);
            buildUrl.append("&defaultUnits=").append(unit);
        } catch (Exception ignored) {
        }
        // trim only drops leading or trailing whitespace.
        return buildUrl.toString().trim();
    }

    /**
     * Get default unit
     *
     * @param radarType String
     * @param pUnits    AppUnits
     * @return String
     */
    public static String getDefaultUnitRadar(String radarType, AppUnits pUnits) {
        // Checks run in order and each matching group returns; a null radarType throws here. For a
        // temperature type whose unit is neither F nor C, the later checks do not match and the
        // method ends at "_hpa".
        if (radarType.equalsIgnoreCase(RadarType.TEMPERATURE.toString()) || radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString()) || RadarType.DEW_POINT.toString().equalsIgnoreCase(radarType)) {
            // A null pUnits.temperature compares false with both constants, taking the same
            // fall-through path.
            if (UnitModel.Temperature.TEMPERATURE_F.getType().equalsIgnoreCase(pUnits.temperature)) {
                return "_f";
            } else if (UnitModel.Temperature.TEMPERATURE_C.getType().equalsIgnoreCase(pUnits.temperature)) {
                return "_c";
            }
        }

        // Any wind unit other than KPH, including null, yields "_mph"; for example WIND_GUST with
        // a miles-per-hour setting gives "_mph".
        if (radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString()) || radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())) {
            if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(pUnits.windspeed)) {
                return "_kmph";
            } else {
                return "_mph";
            }
        }

        // Remaining types such as pressure and UV index reach the final "_hpa".
        if (radarType.equalsIgnoreCase(RadarType.RADAR.toString()) || radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
            return "_inph";
        }
        return "_hpa";
    }

    /**
     * Add data Layer Dark Sky
     *
     * @param context Context
     * @return List<RadarLayer>
     */
    public static List<RadarLayer> getListLayerDarkSky(Context context) {
        // Eight layers in menu order, each with a localized label, its type string and an inactive
        // and active icon; temperature and feels-like share icons.
        List<RadarLayer> layerList = new ArrayList<>();
        layerList.add(new RadarLayer(context.getString(R.string.lbl_temperature), RadarType.TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_feels_like), RadarType.APPARENT_TEMPERATURE.toString(), R.drawable.ic_radar_temperature_menu_svg, R.drawable.ic_radar_temperature_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_rains), RadarType.PRECIPITATION_RATE.toString(), R.drawable.ic_radar_rain_menu_svg, R.drawable.ic_radar_rain_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_wind_speed), RadarType.WIND_SPEED.toString(), R.drawable.ic_radar_wind_menu_svg, R.drawable.ic_radar_wind_menu_svg_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_wind_gust), RadarType.WIND_GUST.toString(), R.drawable.ic_radar_wind_gust, R.drawable.ic_radar_wind_gust_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_dew_point), RadarType.DEW_POINT.toString(), R.drawable.ic_radar_dew_point, R.drawable.ic_radar_dew_point_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_uv_index), RadarType.UV_INDEX.toString(), R.drawable.ic_radar_uv_sun_menu, R.drawable.ic_radar_uv_sun_menu_active));
        layerList.add(new RadarLayer(context.getString(R.string.lbl_pressure), RadarType.SEA_LEVEL_PRESSURE.toString(), R.drawable.ic_radar_pressure_menu_svg, R.drawable.ic_radar_pressure_menu_svg_active));
        return layerList;
    }

    /**
     * get radar type - layerName
     *
     * @param radarType String
     * @return String
     */
    public static String getRadarType(String radarType) {
        // Only this first check is case-sensitive, but a temperature string in another case still
        // ends at "temperature" through the default, so the result is the same.
        if (radarType.equals(RadarType.TEMPERATURE.toString())) {
            return "temperature";
        } else if (radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString())) {
            return "apparent_temperature";
        } else if (radarType.equalsIgnoreCase(RadarType.RADAR.toString())) {
            return "radar";
        } else if (radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
            return "precipitation_rate";
        } else if (radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString())) {
            return "wind_speed";
        } else if (radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())) {
            return "wind_gust";
        } else if (radarType.equalsIgnoreCase(RadarType.DEW_POINT.toString())) {
            return "dew_point";
        } else if (radarType.equalsIgnoreCase(RadarType.UV_INDEX.toString())) {
            return "uv_index";
        } else if (radarType.equalsIgnoreCase(RadarType.SEA_LEVEL_PRESSURE.toString())) {
            return "sea_level_pressure";
        } else if (radarType.equalsIgnoreCase(RadarType.OZONE.toString())) {
            return "ozone";
        } else if (radarType.equalsIgnoreCase(RadarType.EMOJI.toString())) {
            return "emoji";
        }

        // Unknown types fall back to temperature so the built address always names a layer.
        return "temperature";
    }


    /**
     * Returns a display title for a radar type: most come from string resources, while wind gust,
     * UV index, pressure and ozone return fixed English text, and EMOJI or any unknown type
     * returns an empty string. A null radarType throws.
     */
    public static String getTitleRadarType(Context context, String radarType) {
        if (radarType.equals(RadarType.TEMPERATURE.toString())) {
            return context.getString(R.string.lbl_temperature);
        } else if (radarType.equalsIgnoreCase(RadarType.APPARENT_TEMPERATURE.toString())) {
            return context.getString(R.string.lbl_feels_like);
        } else if (radarType.equalsIgnoreCase(RadarType.RADAR.toString())) {
            return context.getString(R.string.lbl_radar);
        } else if (radarType.equalsIgnoreCase(RadarType.PRECIPITATION_RATE.toString())) {
            return context.getString(R.string.lbl_rains);
        } else if (radarType.equalsIgnoreCase(RadarType.WIND_SPEED.toString())) {
            return context.getString(R.string.lbl_wind_speed);
        } else if (radarType.equalsIgnoreCase(RadarType.WIND_GUST.toString())) {
            return "Wind gust";
        } else if (radarType.equalsIgnoreCase(RadarType.DEW_POINT.toString())) {
            return context.getString(R.string.lbl_dew_point);
        } else if (radarType.equalsIgnoreCase(RadarType.UV_INDEX.toString())) {
            return "Uv Index";
        } else if (radarType.equalsIgnoreCase(RadarType.SEA_LEVEL_PRESSURE.toString())) {
            return "Pressure";
        } else if (radarType.equalsIgnoreCase(RadarType.OZONE.toString())) {
            return "Ozone";
        }

        return "";
    }

}
