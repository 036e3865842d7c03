/*
 * Supplies the static catalogues the theme screens draw from: three parallel weather icon sets,
 * thumbnail lists for icon sets, ongoing notifications and home-screen widgets, and the device's
 * current wallpaper. Every list method builds a fresh list of ThemeWidgets or ThemeNotification on
 * each call, so callers may reorder or change what they get without affecting later calls. Entries
 * carry a drawable resource id and, only in getListThemeWidgets, the widget provider class the
 * thumbnail stands for. Order matters, because the icon sets share one condition order and the two
 * widget lists order the same thumbnails differently.
 */
package com.weather.forcast.accurate.weatherlive.theme;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.theme.fragment.notification.ThemeNotification;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDaily4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDailyK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderInfoK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3First;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Three;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Two;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent1x1;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent2x1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeHelper {

    /**
     * Icon set 0. All three sets list their ten drawables in the same condition order (cloudy,
     * rain, partly cloudy day, partly cloudy night, clear night, clear day, fog, wind, sleet,
     * snow), so one index picks the same condition in any set; for example, index 5 is clear day
     * in all three. Adding or reordering an entry here must be mirrored in the other two sets.
     */
    public static Integer[] arrIconSetFirst = new Integer[]{
            R.drawable.ic_weather_cloudy,
            R.drawable.ic_weather_rain,
            R.drawable.ic_weather_partly_cloudy_day,
            R.drawable.ic_weather_partly_cloudy_night,
            R.drawable.ic_weather_clear_night,
            R.drawable.ic_weather_clear_day,
            R.drawable.ic_weather_fog,
            R.drawable.ic_weather_wind,
            R.drawable.ic_weather_sleet,
            R.drawable.ic_weather_snow,
    };

    /**
     * Icon set 1, in the same order as set 0, using the _001 drawables.
     */
    public static Integer[] arrIconSetSecond = new Integer[]{
            R.drawable.ic_weather_cloudy_001,
            R.drawable.ic_weather_rain_001,
            R.drawable.ic_weather_partly_cloudy_day_001,
            R.drawable.ic_weather_partly_cloudy_night_001,
            R.drawable.ic_weather_clear_night_001,
            R.drawable.ic_weather_clear_day_001,
            R.drawable.ic_weather_fog_001,
            R.drawable.ic_weather_wind_001,
            R.drawable.ic_weather_sleet_001,
            R.drawable.ic_weather_snow_001,
    };

    /**
     * Icon set 2, in the same order as set 0, using the _002 drawables.
     */
    public static Integer[] arrIconSetThird = new Integer[]{
            R.drawable.ic_weather_cloudy_002,
            R.drawable.ic_weather_rain_002,
            R.drawable.ic_weather_partly_cloudy_day_002,
            R.drawable.ic_weather_partly_cloudy_night_002,
            R.drawable.ic_weather_clear_night_002,
            R.drawable.ic_weather_clear_day_002,
            R.drawable.ic_weather_fog_002,
            R.drawable.ic_weather_wind_002,
            R.drawable.ic_weather_sleet_002,
            R.drawable.ic_weather_snow_002,
    };

    /**
     * Returns a one-entry list holding the icon-set thumbnail; the entry is built without a widget
     * class, so its clazz stays null.
     */
    public static java.util.List<ThemeWidgets> getListIconSetThumbnail() {
        java.util.List<ThemeWidgets> widgetsList = new java.util.ArrayList<>();
        ThemeWidgets themeWidgets = new ThemeWidgets( R.drawable.thumbnail_iconset);
        widgetsList.add(themeWidgets);
        return widgetsList;
    }

    /**
     * Returns the system wallpaper as a Drawable through WallpaperManager, reading it again on
     * every call rather than caching it.
     */
    public static Drawable getWallpaperDefault(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        return wallpaperManager.getDrawable();
    }

    /**
     * Maps an icon-set number to its icon list: 0 to the plain set, 1 to the _001 set and 2 to the
     * _002 set. A new HashMap is built on each call, but the Arrays.asList lists are fixed-size
     * views over the static arrays, so add or remove throws UnsupportedOperationException and set
     * writes through to the shared array.
     */
    public static Map<Integer, java.util.List<Integer>> mapIconSet() {
        Map<Integer, java.util.List<Integer>> map = new HashMap<>();
        map.put(0, Arrays.asList(arrIconSetFirst));
        map.put(1, Arrays.asList(arrIconSetSecond));
        map.put(2, Arrays.asList(arrIconSetThird));
        return map;
    }

    /**
     * Five ongoing-notification thumbnails, with styles 1 to 5 at indices 0 to 4, each without a
     * widget class.
     */
    public static List<ThemeWidgets> getListThemeNotification() {
        List<ThemeWidgets> listNoti = new ArrayList<>();
        ThemeWidgets themeWidgets1 = new ThemeWidgets(R.drawable.on_going_notification_1);
        ThemeWidgets themeWidgets2 = new ThemeWidgets(R.drawable.on_going_notification_2);
        ThemeWidgets themeWidgets3 = new ThemeWidgets(R.drawable.on_going_notification_3);
        ThemeWidgets themeWidgets4 = new ThemeWidgets(R.drawable.on_going_notification_4);
        ThemeWidgets themeWidgets5 = new ThemeWidgets(R.drawable.on_going_notification_5);
        listNoti.add(themeWidgets1);
        listNoti.add(themeWidgets2);
        listNoti.add(themeWidgets3);
        listNoti.add(themeWidgets4);
        listNoti.add(themeWidgets5);
        return listNoti;
    }

    /**
     * Nine entries: the five collapsed styles at indices 0 to 4, then expanded views at indices 5
     * to 8 for styles 1, 3, 4 and 5 in that order. Style 2 has no expanded entry, so from index 6
     * on an expanded index is not the style number plus 4; for example, index 6 is style 3
     * expanded.
     */
    public static List<ThemeNotification> getListThemeNotification_2() {
        List<ThemeNotification> listNoti = new ArrayList<>();
        ThemeNotification themeWidgets1 = new ThemeNotification(R.drawable.on_going_notification_1);
        ThemeNotification themeWidgets2 = new ThemeNotification(R.drawable.on_going_notification_2);
        ThemeNotification themeWidgets3 = new ThemeNotification(R.drawable.on_going_notification_3);
        ThemeNotification themeWidgets4 = new ThemeNotification(R.drawable.on_going_notification_4);
        ThemeNotification themeWidgets5 = new ThemeNotification(R.drawable.on_going_notification_5);
        ThemeNotification theme1 = new ThemeNotification(R.drawable.on_going_notification_1_expand);
        ThemeNotification theme2 = new ThemeNotification(R.drawable.on_going_notification_3_expand);
        ThemeNotification theme3 = new ThemeNotification(R.drawable.on_going_notification_4_expand);
        ThemeNotification theme4 = new ThemeNotification(R.drawable.on_going_notification_5_expand);
        listNoti.add(themeWidgets1);
        listNoti.add(themeWidgets2);
        listNoti.add(themeWidgets3);
        listNoti.add(themeWidgets4);
        listNoti.add(themeWidgets5);
        listNoti.add(theme1);
        listNoti.add(theme2);
        listNoti.add(theme3);
        listNoti.add(theme4);
        return listNoti;
    }

    /**
     * Nine thumbnail-only widget entries with null clazz, starting with widget_5x4 and
     * widget_5x1_2. widget_5x1_2 appears in no other list here, and the order differs from
     * getListThemeWidgets, so an index from one list does not select the same thumbnail in the
     * other.
     */
    public static List<ThemeWidgets> getListThemeWidgets2() {
        List<ThemeWidgets> listWidgets = new ArrayList<>();
        ThemeWidgets themeWidgets1 = new ThemeWidgets(R.drawable.widget_5x4);
        ThemeWidgets themeWidgets2 = new ThemeWidgets(R.drawable.widget_5x1_2);
        ThemeWidgets themeWidgets3 = new ThemeWidgets(R.drawable.widget_k3_daily_4x4);
        ThemeWidgets themeWidgets4 = new ThemeWidgets(R.drawable.widget_k3_4x4);
        ThemeWidgets themeWidgets5 = new ThemeWidgets(R.drawable.widget_k3_4x3_first);
        ThemeWidgets themeWidgets6 = new ThemeWidgets(R.drawable.widget_k3_4x3_two);
        ThemeWidgets themeWidgets7 = new ThemeWidgets(R.drawable.widget_k3_4x3_three);
        ThemeWidgets themeWidgets8 = new ThemeWidgets(R.drawable.widget_1x1);
        ThemeWidgets themeWidgets9 = new ThemeWidgets(R.drawable.widget_2x1);
        listWidgets.add(themeWidgets1);
        listWidgets.add(themeWidgets2);
        listWidgets.add(themeWidgets3);
        listWidgets.add(themeWidgets4);
        listWidgets.add(themeWidgets5);
        listWidgets.add(themeWidgets6);
        listWidgets.add(themeWidgets7);
        listWidgets.add(themeWidgets8);
        listWidgets.add(themeWidgets9);

        return listWidgets;
    }

    /**
     * Eight entries, each pairing a widget provider class with its preview drawable. The variables
     * are numbered 3 to 10 but added out of numeric order: themeWidgets5 to themeWidgets10 fill
     * indices 0 to 5 and the two daily widgets come last. So index 0 is WidgetProviderInfoK3_4x4,
     * and index 6 is WidgetProviderDaily4x2 with widget_5x4.
     */
    public static List<ThemeWidgets> getListThemeWidgets(Context mContext) {
        List<ThemeWidgets> listWidgets = new ArrayList<>();
        ThemeWidgets themeWidgets3 = new ThemeWidgets(WidgetProviderDaily4x2.class, R.drawable.widget_5x4);
        ThemeWidgets themeWidgets4 = new ThemeWidgets(WidgetProviderDailyK3_4x4.class, R.drawable.widget_k3_daily_4x4);
        ThemeWidgets themeWidgets5 = new ThemeWidgets(WidgetProviderInfoK3_4x4.class, R.drawable.widget_k3_4x4);
        ThemeWidgets themeWidgets6 = new ThemeWidgets(WidgetProviderK3Info4x3First.class, R.drawable.widget_k3_4x3_first);
        ThemeWidgets themeWidgets7 = new ThemeWidgets(WidgetProviderK3Info4x3Two.class, R.drawable.widget_k3_4x3_two);
        ThemeWidgets themeWidgets8 = new ThemeWidgets(WidgetProviderK3Info4x3Three.class, R.drawable.widget_k3_4x3_three);
        ThemeWidgets themeWidgets9 = new ThemeWidgets(WidgetProviderTransparent1x1.class, R.drawable.widget_1x1);
        ThemeWidgets themeWidgets10 = new ThemeWidgets(WidgetProviderTransparent2x1.class, R.drawable.widget_2x1);

        listWidgets.add(themeWidgets5);
        listWidgets.add(themeWidgets6);
        listWidgets.add(themeWidgets7);
        listWidgets.add(themeWidgets8);
        listWidgets.add(themeWidgets9);
        listWidgets.add(themeWidgets10);

        // The daily widgets go at the end, after the transparent 1x1 and 2x1 ones.
        listWidgets.add(themeWidgets3);
        listWidgets.add(themeWidgets4);

        return listWidgets;
    }

}
