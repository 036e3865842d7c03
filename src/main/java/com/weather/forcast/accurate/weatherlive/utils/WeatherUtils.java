/*
 * Static helpers that turn weather data into what the screens, notifications and home-screen
 * widgets show. Most methods map a condition keyword such as "rain" or "clear-day" to a drawable,
 * a background name, a remote GIF address or localized text, and getTextIcon converts numeric
 * codes into that same keyword set. Others convert the current wind speed and pressure into the
 * user's chosen units, average hourly precipitation into chart series, reverse-geocode
 * coordinates, and grade moon phase, UV and air-quality values into bands. None of the methods
 * share mutable state. The screen-state start and stop methods work as a pair through job id 1425,
 * and refreshWidgets sends an update to each widget provider that has widgets placed.
 */
package com.weather.forcast.accurate.weatherlive.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.annotation.RequiresApi;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.WeatherDetails;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.theme.ThemeHelper;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.services.ScreenSateJobService;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.services.ScreenStateService;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDaily4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDailyK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderInfoK3_4x4;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3First;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Three;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Two;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3List4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent1x1;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent2x1;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent4x2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Has only static methods and no fields, so no instance is ever needed.
 */
public class WeatherUtils {
    /**
     * Counts down from 180 to 0 as time moves from oneDay toward lastTime, and stays at 0 from
     * lastTime onward. Example: oneDay 0, lastTime 1000, time 250 gives 250 / (1000 / 180) = 45,
     * so the result is 135. A time before oneDay gives a value above 180.
     */
    public static int angleProgress(long time, long lastTime, long oneDay) {
        if (time >= lastTime) {
            return 0;
        }
        return 180 - (int) Math.round((time - oneDay) / ((lastTime - oneDay) / 180.0d));
    }

    /**
     * The id is the current time in milliseconds, so two addresses built within the same
     * millisecond get the same id. The name is stored as the formatted address and the entry is
     * flagged as the current location.
     */
    public static Address createAddressCurrentLocation(String name, double lat, double lng, Context context) {
        Address address = new Address();
        address.setId(System.currentTimeMillis());
        address.formatted_address = name;
        address.isCurrentAddress = true;
        address.latitude = lat;
        address.longitude = lng;
        return address;
    }

    /**
     * dailyTime is in seconds and is scaled to milliseconds. The method adds (1.5 - moonPhase)
     * times a fixed millisecond span, then formats the result as "dd/MM" at the given offset.
     * Example: moonPhase 0.25 adds 1.25 spans. For the same input this date is always half a span
     * later than the one datePhaseNewMoon returns.
     */
    public static String datePhaseFullMoon(int offset, long dailyTime, double moonPhase) {
        return TimeUtils.getDateTimeByOffSet(dailyTime * 1000L + (long) ((1.0d - moonPhase + 0.5d) * 2.5513920000000005E9), offset, "dd/MM");
    }

    /**
     * Same calculation as datePhaseFullMoon with a factor of (1 - moonPhase) instead of (1.5 -
     * moonPhase). At moonPhase 1.0 the factor is zero, so the day itself is returned.
     */
    public static String datePhaseNewMoon(int offset, long dailyTime, double moonPhase) {
        return TimeUtils.getDateTimeByOffSet(dailyTime * 1000L + (long) ((1.0d - moonPhase + 0.0d) * 2.5513920000000005E9), offset, "dd/MM");
    }

    /**
     * Builds "label value unit - direction". Only the numeric speed is rounded and nothing is
     * converted, so speeds must already be in appUnits.windspeed. Example: ("Wind", "N", 12.6,
     * units) gives "Wind 13 <windspeed> - N".
     */
    public static String detailsWind(String speed, String direction, double speeds, AppUnits appUnits) {
        return speed + " " + Math.round(speeds) + " " + appUnits.windspeed + " - " + direction;
    }

    /**
     * Percentage of the interval from startTime to endTime that has passed, clamped to 100 at or
     * after endTime. Example: start 0, end 200, current 50 gives 50 / 2.0 = 25. A currentTime
     * before startTime gives a negative result.
     */
    public static int endTimeProgress(long currentTime, long endTime, long startTime) {
        if (currentTime >= endTime) {
            return 100;
        }
        return (int) Math.round((currentTime - startTime) / ((endTime - startTime) / 100.0d));
    }

    /**
     * Returns a drawable name as a string, not a resource id. Null and "cloudy" give "bg_cloudy".
     * "thunderstorm" and "tornado" both give "bg_thunderstorm", "sleet" gives "bg_default", and
     * any unlisted keyword gives "bg_tornado".
     */
    public static String endsWithBackgroundWeather(String value) {
        String str = "bg_cloudy";
        if (value == null) {
            return str;
        }
        switch (value) {
            case "cloudy":
                break;
            case "rain":
                str = "bg_rain";
                break;
            case "partly-cloudy-day":
                str = "bg_partly_cloudy";
                break;
            case "partly-cloudy-night":
                str = "bg_partly_cloudy_night";
                break;
            case "clear-night":
                str = "bg_clear_night";
                break;
            case "clear-day":
                str = "bg_clear_day";
                break;
            case "fog":
                str = "bg_foggy";
                break;
            case "wind":
                str = "bg_windy";
                break;
            case "sleet":
                str = "bg_default";
                break;
            case "snow":
                str = "bg_snow";
                break;
            case "thunderstorm":
            case "tornado":
                str = "bg_thunderstorm";
                break;
            default:
                str = "bg_tornado";
                break;
        }
        return str;
    }

    /**
     * Reads the icon list for the user's selected icon set and picks an entry by position: 0
     * cloudy, 1 rain, 2 partly-cloudy-day, 3 partly-cloudy-night, 4 clear-night, 5 clear-day, 6
     * fog, 7 wind, 8 sleet, 9 snow. An empty or missing list, a null summary, or an unlisted
     * summary falls back to the unthemed ic_weather_cloudy drawable.
     */
    public static int geIconSummaryWeather(String summary, double temp) {
        List<Integer> mapIcon = ThemeHelper.mapIconSet().get(ApplicationModules.getInstances().getDataHelper().getTypeIconSet());
        if (CollectionUtils.isEmpty(mapIcon)) {
            return R.drawable.ic_weather_cloudy;
        }
        if (summary == null) {
            return R.drawable.ic_weather_cloudy;
        }
        int iconThemeSummerWeather = R.drawable.ic_weather_cloudy;
        switch (summary) {
            case "cloudy":
                iconThemeSummerWeather = ((Integer) mapIcon.get(0)).intValue();
                break;
            case "rain":
                iconThemeSummerWeather = ((Integer) mapIcon.get(1)).intValue();
                break;
            case "partly-cloudy-day":
                iconThemeSummerWeather = ((Integer) mapIcon.get(2)).intValue();
                break;
            case "partly-cloudy-night":
                iconThemeSummerWeather = ((Integer) mapIcon.get(3)).intValue();
                break;
            case "clear-night":
                iconThemeSummerWeather = ((Integer) mapIcon.get(4)).intValue();
                break;
            case "clear-day":
                iconThemeSummerWeather = ((Integer) mapIcon.get(5)).intValue();
                break;
            case "fog":
                iconThemeSummerWeather = ((Integer) mapIcon.get(6)).intValue();
                break;
            case "wind":
                iconThemeSummerWeather = ((Integer) mapIcon.get(7)).intValue();
                break;
            case "sleet":
                iconThemeSummerWeather = ((Integer) mapIcon.get(8)).intValue();
                break;
            case "snow":
                iconThemeSummerWeather = ((Integer) mapIcon.get(9)).intValue();
                break;
            default:
                break;
        }
        // When temp is 20 or higher, the entry at position 1 replaces whatever the switch chose.
        // Example: "clear-day" at 25 returns mapIcon.get(1), and at 15 returns mapIcon.get(5).
        return temp >= 20.0d ? ((Integer) mapIcon.get(1)).intValue() : iconThemeSummerWeather;
    }

    /**
     * Matches the text exactly, including case, against English summaries and returns the
     * localized string. An unlisted summary comes back unchanged, and a null value or null context
     * gives an empty string.
     */
    public static String geTextSummaryWeather(String value, Context context) {
        String str = "";
        if (value == null || context == null) {
            return str;
        }
        switch (value) {
            case "Partly Cloudy":
                return context.getString(R.string.status_partly_cloudy);
            case "Overcast":
                return context.getString(R.string.status_overcast);
            case "Clear":
                return context.getString(R.string.status_clear);
            case "Mostly Cloudy":
                return context.getString(R.string.status_mostly_cloudy);
            case "Drizzle":
                return context.getString(R.string.status_dizzle);
            case "Light Rain":
                return context.getString(R.string.status_light_rain);
            case "Heavy Rain":
                return context.getString(R.string.status_heavy_rain);
            case "Rain and Breezy":
                return context.getString(R.string.status_rain_breezy);
            case "Rain":
                return context.getString(R.string.status_rain);
            case "Foggy":
                return context.getString(R.string.status_foggy);
            case "Humid":
                return context.getString(R.string.status_humid);
            case "Humid and Partly Cloudy":
                return context.getString(R.string.status_humid_cloudy);
            default:
                return value;
        }
    }

    /**
     * Asks Geocoder for at most one result; getFromLocation blocks the calling thread until the
     * lookup ends. Any exception, or an empty result, leaves the empty string.
     */
    public static String getAddressString(double lat, double lone, Context context) {
        String addressName = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<android.location.Address> listAddress = geocoder.getFromLocation(lat, lone, 1);
            if (!CollectionUtils.isEmpty(listAddress)) {
                // Prefers sublocality, then locality, then admin area, and appends ", " and the
                // country name. If all three are null, string concatenation writes the first part
                // as "null".
                addressName = (listAddress.get(0).getSubLocality() != null ? listAddress.get(0).getSubLocality() : listAddress.get(0).getLocality() != null ? listAddress.get(0).getLocality() : listAddress.get(0).getAdminArea()) + ", " + listAddress.get(0).getCountryName();
            }
        } catch (Exception e) {
        }
        return addressName;
    }

    /**
     * Returns a remote GIF address. "cloudy" and "partly-cloudy-day" keep the initial cloudy-day
     * GIF, while "partly-cloudy-night" and unlisted keywords get the generic cloudy GIF. There is
     * no null check, so a null value throws NullPointerException from the string switch.
     */
    public static String getBackgroundGifWeather(String value) {
        String url = "http://photo.media-host.example/weather1809/bg/bg_gif/cloudy_day.gif";
        switch (value) {
            case "cloudy":
            case "partly-cloudy-day":
                break;
            case "rain":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/rain.gif";
                break;
            case "clear-night":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/clear_night.gif";
                break;
            case "clear-day":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/sun.gif";
                break;
            case "fog":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/foggy.gif";
                break;
            case "wind":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/wind.gif";
                break;
            case "sleet":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/sleet.gif";
                break;
            case "snow":
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/snow.gif";
                break;
            case "partly-cloudy-night":
            default:
                url = "http://photo.media-host.example/weather1809/bg/bg_gif/cloudy.gif";
                break;
        }
        return url;
    }

    /**
     * There is no null check, so a null value throws NullPointerException. "sleet" shares the
     * light-rain background, and any unlisted keyword falls to bg_sun.
     */
    public static int getBackgroundWeather(String value) {
        int ic;
        switch (value) {
            case "cloudy":
                ic = R.drawable.bg_cloudy;
                break;
            case "rain":
                ic = R.drawable.bg_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.bg_partly_cloudy;
                break;
            case "partly-cloudy-night":
                ic = R.drawable.bg_partly_cloudy_night;
                break;
            case "clear-night":
                ic = R.drawable.bg_clear_night;
                break;
            case "clear-day":
                ic = R.drawable.bg_clear_day;
                break;
            case "fog":
                ic = R.drawable.bg_foggy;
                break;
            case "wind":
                ic = R.drawable.bg_wind;
                break;
            case "sleet":
                ic = R.drawable.bg_light_rain;
                break;
            case "snow":
                ic = R.drawable.bg_snow;
                break;
            default:
                ic = R.drawable.bg_sun;
                break;
        }
        return ic;
    }

    /**
     * The initial value covers "partly-cloudy-night" and "clear-night". "cloudy" and any unlisted
     * keyword get the cloudy image. The "snow" resource name is used as spelled. A null value
     * throws NullPointerException.
     */
    public static int getBackgroundWeatherNotification(String value) {
        int ic = R.drawable.notification_clear_night;
        switch (value) {
            case "rain":
                ic = R.drawable.notification_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.notification_partly_cloudy;
                break;
            case "partly-cloudy-night":
            case "clear-night":
                break;
            case "clear-day":
                ic = R.drawable.notification_clear_day;
                break;
            case "fog":
                ic = R.drawable.notification_foggy;
                break;
            case "wind":
                ic = R.drawable.notification_wind;
                break;
            case "sleet":
                ic = R.drawable.notification_sleet;
                break;
            case "snow":
                ic = R.drawable.notificaiton_snow;
                break;
            case "cloudy":
            default:
                ic = R.drawable.notification_cloudy;
                break;
        }
        return ic;
    }

    /**
     * Null and "cloudy" keep the cloudy widget background. "clear-day" and any unlisted keyword
     * share the sun background.
     */
    public static int getBackgroundWidgetWeather(String value) {
        int ic = R.drawable.bg_widget_cloudy;
        if (value == null) {
            return ic;
        }
        switch (value) {
            case "cloudy":
                break;
            case "rain":
                ic = R.drawable.bg_widget_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.bg_widget_partly_cloudy;
                break;
            case "partly-cloudy-night":
                ic = R.drawable.bg_widget_partly_cloudy_night;
                break;
            case "clear-night":
                ic = R.drawable.bg_widget_clear_night;
                break;
            case "fog":
                ic = R.drawable.bg_widget_foggy;
                break;
            case "wind":
                ic = R.drawable.bg_widget_wind;
                break;
            case "sleet":
                ic = R.drawable.bg_widget_sleet;
                break;
            case "snow":
                ic = R.drawable.bg_widget_snow;
                break;
            case "clear-day":
            default:
                ic = R.drawable.bg_widget_sun;
                break;
        }
        return ic;
    }

    /**
     * Rejoins the last two comma-separated parts with "," and keeps any spaces around them.
     * Example: "Ba Dinh, Hanoi, Vietnam" gives " Hanoi, Vietnam". Text without a comma gives "".
     * "Hanoi," also gives "", because split drops the trailing empty part and part[-1] throws, and
     * the exception is caught. A null value throws inside the try and is caught too.
     */
    public static String getCityCountryName(String value) {
        try {
            if (value.contains(",")) {
                String[] part = value.split("\\,");
                return part[part.length - 2] + "," + part[part.length - 1];
            }
        } catch (Exception e) {
            DebugLog.logd(e);
        }
        return "";
    }

    /**
     * Bands are 0-50 green, 51-100 yellow, up to 150 orange, up to 200 red, up to 300 purple, and
     * above 300 dark red. A negative aqi enters the outer branch and passes aqi <= 100, so -5
     * comes back yellow, not green.
     */
    public static int getColorAriQuality(Context context, int aqi) {
        if (aqi < 0 || aqi > 50) {
            if (aqi <= 100) {
                return context.getResources().getColor(R.color.air_yellow);
            }
            if (aqi <= 150) {
                return context.getResources().getColor(R.color.air_orange);
            }
            if (aqi <= 200) {
                return context.getResources().getColor(R.color.air_red);
            }
            if (aqi <= 300) {
                return context.getResources().getColor(R.color.air_purple);
            }
            return context.getResources().getColor(R.color.air_dark_red);
        }
        return context.getResources().getColor(R.color.air_green);
    }

    /**
     * Only IOException is caught and turned into "". Other exceptions from Geocoder reach the
     * caller. The first result's country code is returned as is and may be null.
     */
    public static String getCountryCode(double latitude, double longitude, Context context) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        try {
            List<android.location.Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (CollectionUtils.isEmpty(addresses)) {
                return "";
            }
            return addresses.get(0).getCountryCode();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the last comma-separated part with its leading space. Example: "Hanoi, Vietnam"
     * gives " Vietnam". No comma, null input or any other exception gives "".
     */
    public static String getCountryName(String value) {
        try {
            if (value.contains(",")) {
                String[] part = value.split("\\,");
                return part[part.length - 1];
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Uses the same aqi bands as getColorAriQuality, so a negative aqi also gets the moderate
     * text.
     */
    public static String getDescriptionAriQuality(Context context, int aqi) {
        if (aqi < 0 || aqi > 50) {
            if (aqi <= 100) {
                return context.getString(R.string.description_air_quality_moderated);
            }
            if (aqi <= 150) {
                return context.getString(R.string.description_air_quality_unhealthy);
            }
            if (aqi <= 200) {
                return context.getString(R.string.description_air_quality_unhealthy_2);
            }
            if (aqi <= 300) {
                return context.getString(R.string.description_air_quality_very_unhealthy);
            }
            return context.getString(R.string.description_air_quality_hazardous);
        }
        return context.getString(R.string.description_air_quality_good);
    }

    /**
     * DISTANCE_MI is the only value that selects miles, and every other enum value falls back to
     * km. A null distance throws NullPointerException from the enum switch.
     */
    public static String getDistance(Context context, UnitModel.Distance distance) {
        switch (distance) {
            case DISTANCE_KM:
                return context.getString(R.string.lbl_km);
            case DISTANCE_MI:
                return context.getString(R.string.lbl_mi);
            default:
                return context.getString(R.string.lbl_km);
        }
    }

    /**
     * Null and "cloudy" give ic_status_cloudy. An unlisted keyword gives a different cloudy
     * drawable, ic_status_day_cloudy_svg.
     */
    public static int getIconWeatherLarge(String value) {
        int ic = R.drawable.ic_status_cloudy;
        if (value == null) {
            return ic;
        }
        switch (value) {
            case "cloudy":
                break;
            case "rain":
                ic = R.drawable.ic_status_day_heavy_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.ic_status_day_sun_cloud;
                break;
            case "partly-cloudy-night":
                ic = R.drawable.ic_status_partly_cloudy_night;
                break;
            case "clear-night":
                ic = R.drawable.ic_status_clear_night_svg;
                break;
            case "clear-day":
                ic = R.drawable.ic_status_clear_day_svg;
                break;
            case "fog":
                ic = R.drawable.ic_status_fog;
                break;
            case "wind":
                ic = R.drawable.ic_status_day_wind_cloud;
                break;
            case "sleet":
                ic = R.drawable.ic_status_day_sleet;
                break;
            case "snow":
                ic = R.drawable.ic_status_day_snow;
                break;
            default:
                ic = R.drawable.ic_status_day_cloudy_svg;
                break;
        }
        return ic;
    }

    /**
     * "cloudy", "partly-cloudy-night", "clear-night", any unlisted keyword and null all keep the
     * large cloudy drawable. Only the seven keywords listed above it change the result.
     */
    public static int getIconWeatherLargeAnimation(String value) {
        int ic = R.drawable.ic_weather_large_cloudy;
        if (value == null) {
            return ic;
        }
        switch (value) {
            case "rain":
                ic = R.drawable.ic_weather_large_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.ic_weather_large_partly_cloudy;
                break;
            case "clear-day":
                ic = R.drawable.ic_weather_large_sun_day;
                break;
            case "fog":
                ic = R.drawable.ic_weather_large_fog;
                break;
            case "wind":
                ic = R.drawable.ic_weather_large_wind;
                break;
            case "sleet":
                ic = R.drawable.ic_weather_large_sleet;
                break;
            case "snow":
                ic = R.drawable.ic_weather_large_snow;
                break;
            case "cloudy":
            case "partly-cloudy-night":
            case "clear-night":
            default:
                break;
        }
        return ic;
    }

    /**
     * Null and unlisted keywords return bg_cloudy, while "cloudy" itself returns ic_k3_bg_cloudy,
     * so the two cases show different images.
     */
    public static int getImgItemWeatherDetails(String value) {
        int ic = R.drawable.bg_cloudy;
        if (value == null) {
            return ic;
        }
        switch (value) {
            case "cloudy":
                ic = R.drawable.ic_k3_bg_cloudy;
                break;
            case "rain":
                ic = R.drawable.ic_k3_bg_rain;
                break;
            case "partly-cloudy-day":
                ic = R.drawable.ic_k3_bg_party_cloudy;
                break;
            case "partly-cloudy-night":
                ic = R.drawable.ic_k3_bg_party_cloud_night;
                break;
            case "clear-night":
                ic = R.drawable.ic_k3_bg_clear_night;
                break;
            case "clear-day":
                ic = R.drawable.ic_k3_bg_clear_day;
                break;
            case "fog":
                ic = R.drawable.ic_k3_bg_fog;
                break;
            case "wind":
                ic = R.drawable.ic_k3_bg_wind;
                break;
            case "sleet":
                ic = R.drawable.ic_k3_bg_sleet;
                break;
            case "snow":
                ic = R.drawable.ic_k3_bg_snow;
                break;
            default:
                break;
        }
        return ic;
    }

    /**
     * Returns four consecutive day-part labels, starting with the part that contains the current
     * hour. currentTime must be epoch milliseconds, because getKeyTime formats it as a millisecond
     * timestamp. Example: 14:00 in tz gives key 3, so the labels are afternoon, evening, night,
     * overnight.
     */
    public static String[] getKeyPrecipitationAddress(long currentTime, String tz, Context context) {
        int keyTime = getKeyTime(currentTime, tz);
        String[] empty = new String[0];
        if (keyTime == 0) {
            return new String[]{context.getString(R.string.lbl_overnight), context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon)};
        } else if (keyTime == 1) {
            return new String[]{context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening)};
        } else if (keyTime == 2) {
            return new String[]{context.getString(R.string.txt_morning), context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening), context.getString(R.string.txt_night)};
        } else if (keyTime == 3) {
            return new String[]{context.getString(R.string.txt_afternoon), context.getString(R.string.txt_evening), context.getString(R.string.txt_night), context.getString(R.string.lbl_overnight)};
        } else if (keyTime == 4) {
            return new String[]{context.getString(R.string.txt_evening), context.getString(R.string.txt_night), context.getString(R.string.lbl_overnight), context.getString(R.string.txt_early_morning)};
        } else if (keyTime != 5) {
            return empty;
        } else {
            return new String[]{context.getString(R.string.txt_night), context.getString(R.string.lbl_overnight), context.getString(R.string.txt_early_morning), context.getString(R.string.txt_morning)};
        }
    }

    /**
     * A null timezone leaves the device's default zone. An ID that TimeZone does not recognize
     * falls back to GMT.
     */
    public static int getKeyTime(long time, String timezone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        if (timezone != null) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timezone));
        }
        int hour = Integer.parseInt(simpleDateFormat.format(Long.valueOf(time)));
        // Hours 0-3 give 0, 4-7 give 1, 8-12 give 2, 13-17 give 3, 18-20 give 4, and 21-23 give 5.
        // Example: hour 12 fails "hour < 0 || hour > 3", passes "hour <= 7" as false, then "hour
        // <= 12" is true, so the result is 2.
        return (hour < 0 || hour > 3) ? hour <= 7 ? 1 : hour <= 12 ? 2 : (hour <= 12 || hour > 17) ? hour <= 20 ? 4 : 5 : 3 : 0;
    }

    /**
     * Needs at least 24 hours; a shorter list throws IndexOutOfBoundsException. Each probability
     * is text parsed into a double, so null text or text that is not a number throws.
     */
    public static List<Double> getListPrecipitation(List<DataHour> hourList) {
        List<Double> stringList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            stringList.add(Double.valueOf(Double.parseDouble(hourList.get(i).getPrecipProbability())));
        }
        return stringList;
    }

    /**
     * Averages the first 16 hourly probabilities in four blocks of four. All four sums are
     * computed before the first add, so any failure, such as a short list or unparsable text,
     * returns an empty list and never a partial one. Example: "0.2", "0.4", "0.6", "0.8" average
     * to 0.5.
     */
    public static List<Double> getListPrecipitationByHourly(List<DataHour> hourList) {
        List<Double> stringList = new ArrayList<>();
        try {
            double sum1 = (Double.parseDouble(hourList.get(0).getPrecipProbability()) + Double.parseDouble(hourList.get(1).getPrecipProbability()) + Double.parseDouble(hourList.get(2).getPrecipProbability()) + Double.parseDouble(hourList.get(3).getPrecipProbability())) / 4.0d;
            double sum2 = (Double.parseDouble(hourList.get(4).getPrecipProbability()) + Double.parseDouble(hourList.get(5).getPrecipProbability()) + Double.parseDouble(hourList.get(6).getPrecipProbability()) + Double.parseDouble(hourList.get(7).getPrecipProbability())) / 4.0d;
            double sum3 = (Double.parseDouble(hourList.get(8).getPrecipProbability()) + Double.parseDouble(hourList.get(9).getPrecipProbability()) + Double.parseDouble(hourList.get(10).getPrecipProbability()) + Double.parseDouble(hourList.get(11).getPrecipProbability())) / 4.0d;
            double sum4 = (Double.parseDouble(hourList.get(12).getPrecipProbability()) + Double.parseDouble(hourList.get(13).getPrecipProbability()) + Double.parseDouble(hourList.get(14).getPrecipProbability()) + Double.parseDouble(hourList.get(15).getPrecipProbability())) / 4.0d;
            stringList.add(Double.valueOf(sum1));
            stringList.add(Double.valueOf(sum2));
            stringList.add(Double.valueOf(sum3));
            stringList.add(Double.valueOf(sum4));
        } catch (Exception e) {
        }
        return stringList;
    }

    /**
     * Averages precipitation intensity over six blocks of four hours, covering the first 24
     * entries. There is no try here, so a list with fewer than 24 entries throws to the caller.
     */
    public static List<Double> getListPrecipitationWithFourHour(List<DataHour> hourList) {
        List<Double> stringList = new ArrayList<>();
        double sum1 = (hourList.get(0).getPrecipIntensity() + hourList.get(1).getPrecipIntensity() + hourList.get(2).getPrecipIntensity() + hourList.get(3).getPrecipIntensity()) / 4.0d;
        double sum2 = (hourList.get(4).getPrecipIntensity() + hourList.get(5).getPrecipIntensity() + hourList.get(6).getPrecipIntensity() + hourList.get(7).getPrecipIntensity()) / 4.0d;
        double sum3 = (hourList.get(8).getPrecipIntensity() + hourList.get(9).getPrecipIntensity() + hourList.get(10).getPrecipIntensity() + hourList.get(11).getPrecipIntensity()) / 4.0d;
        double sum4 = (hourList.get(12).getPrecipIntensity() + hourList.get(13).getPrecipIntensity() + hourList.get(14).getPrecipIntensity() + hourList.get(15).getPrecipIntensity()) / 4.0d;
        double sum5 = (hourList.get(16).getPrecipIntensity() + hourList.get(17).getPrecipIntensity() + hourList.get(18).getPrecipIntensity() + hourList.get(19).getPrecipIntensity()) / 4.0d;
        double sum6 = (hourList.get(20).getPrecipIntensity() + hourList.get(21).getPrecipIntensity() + hourList.get(22).getPrecipIntensity() + hourList.get(23).getPrecipIntensity()) / 4.0d;
        stringList.add(Double.valueOf(sum1));
        stringList.add(Double.valueOf(sum2));
        stringList.add(Double.valueOf(sum3));
        stringList.add(Double.valueOf(sum4));
        stringList.add(Double.valueOf(sum5));
        stringList.add(Double.valueOf(sum6));
        return stringList;
    }

    /**
     * Returns ten titled entries, and the insertion order below is the order of the list. Changing
     * the order changes which title sits at each index.
     */
    public static List<WeatherDetails> getListWeatherDetails(Context context) {
        List<WeatherDetails> listWeatherDetails = new ArrayList<>();
        WeatherDetails precipitations = new WeatherDetails(context.getString(R.string.lbl_precipitation));
        WeatherDetails humidity = new WeatherDetails(context.getString(R.string.lbl_humidity));
        WeatherDetails wind_chill = new WeatherDetails(context.getString(R.string.lbl_wind_chill));
        WeatherDetails dew_point = new WeatherDetails(context.getString(R.string.lbl_dew_point));
        WeatherDetails cloud_cover = new WeatherDetails(context.getString(R.string.lbl_cloud_cover));
        WeatherDetails pressure = new WeatherDetails(context.getString(R.string.lbl_pressure));
        WeatherDetails moon_phase = new WeatherDetails(context.getString(R.string.lbl_moon_phase));
        WeatherDetails uv_index = new WeatherDetails(context.getString(R.string.lbl_uv_index));
        WeatherDetails wind_speed = new WeatherDetails(context.getString(R.string.lbl_wind_speed));
        WeatherDetails wind_direction = new WeatherDetails(context.getString(R.string.lbl_wind_direction));
        listWeatherDetails.add(precipitations);
        listWeatherDetails.add(humidity);
        listWeatherDetails.add(wind_chill);
        listWeatherDetails.add(dew_point);
        listWeatherDetails.add(cloud_cover);
        listWeatherDetails.add(pressure);
        listWeatherDetails.add(moon_phase);
        listWeatherDetails.add(uv_index);
        listWeatherDetails.add(wind_speed);
        listWeatherDetails.add(wind_direction);
        return listWeatherDetails;
    }

    /**
     * Has the same ten-entry shape as getListWeatherDetails, but includes visibility in place of
     * moon phase, in a different order.
     */
    public static List<WeatherDetails> getListWeatherDetailsHome(Context context) {
        List<WeatherDetails> listWeatherDetails = new ArrayList<>();
        WeatherDetails dew_point = new WeatherDetails(context.getString(R.string.lbl_dew_point));
        WeatherDetails visibility = new WeatherDetails(context.getString(R.string.lbl_visibility));
        WeatherDetails wind_chill = new WeatherDetails(context.getString(R.string.lbl_wind_chill));
        WeatherDetails humidity = new WeatherDetails(context.getString(R.string.lbl_humidity));
        WeatherDetails pressure = new WeatherDetails(context.getString(R.string.lbl_pressure));
        WeatherDetails uv_index = new WeatherDetails(context.getString(R.string.lbl_uv_index));
        WeatherDetails wind_speed = new WeatherDetails(context.getString(R.string.lbl_wind_speed));
        WeatherDetails wind_direction = new WeatherDetails(context.getString(R.string.lbl_wind_direction));
        WeatherDetails precipitations = new WeatherDetails(context.getString(R.string.lbl_precipitation));
        WeatherDetails cloud_cover = new WeatherDetails(context.getString(R.string.lbl_cloud_cover));
        listWeatherDetails.add(dew_point);
        listWeatherDetails.add(visibility);
        listWeatherDetails.add(wind_chill);
        listWeatherDetails.add(humidity);
        listWeatherDetails.add(pressure);
        listWeatherDetails.add(uv_index);
        listWeatherDetails.add(wind_speed);
        listWeatherDetails.add(wind_direction);
        listWeatherDetails.add(precipitations);
        listWeatherDetails.add(cloud_cover);
        return listWeatherDetails;
    }

    /**
     * The stored current pressure is treated as millibars: the millibar branch rounds it directly,
     * and the other branches convert from it. The unit is matched against each type without regard
     * to case. An unmatched unit returns "". Example: 1013.4 with millibars selected gives "1013
     * <unit>".
     */
    public static String getPressure(Weather weather, AppUnits units) {
        String str_pressure = "";
        if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(units.pressure)) {
            str_pressure = Math.round(weather.getCurrently().getPressure()) + " " + units.pressure;
        }
        if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(units.pressure)) {
            str_pressure = Math.round(Utils.convertMbarToHpa(weather.getCurrently().getPressure())) + " " + units.pressure;
        }
        if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(units.pressure)) {
            str_pressure = Math.round(Utils.convertMbarToInHg(weather.getCurrently().getPressure())) + " " + units.pressure;
        }
        if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(units.pressure)) {
            return Math.round(Utils.convertMbarToMmHg(weather.getCurrently().getPressure())) + " " + units.pressure;
        }
        return str_pressure;
    }

    /**
     * Hours 6 through 17 at the given offset count as "day", and every other hour counts as
     * "night". Example: 18 gives "night".
     */
    public static String getSummaryTime(int offset) {
        int hour = Integer.parseInt(TimeUtils.getHourTimeByOffset(offset, "H"));
        return (hour < 6 || hour > 17) ? "night" : "day";
    }

    /**
     * TEMPERATURE_F is the only value that selects Fahrenheit, and everything else gets the
     * Celsius label.
     */
    public static String getTemperature(Context context, UnitModel.Temperature temperature) {
        switch (temperature) {
            case TEMPERATURE_C:
                return context.getString(R.string.lbl_temperature_c);
            case TEMPERATURE_F:
                return context.getString(R.string.lbl_temperature_f);
            default:
                return context.getString(R.string.lbl_temperature_c);
        }
    }

    /**
     * Exact values 0, 0.25, 0.5, 0.75 and 1.0 get named phases, and the open ranges between them
     * get crescent or gibbous text. Values below 0, above 1, or NaN match nothing and return "". A
     * null context also returns "".
     */
    public static String getTextMoonPhaseWeather(double moonPhase, Context context) {
        String phase = "";
        if (context == null) {
            return phase;
        }
        if (moonPhase == 0.0d) {
            return context.getString(R.string.txt_new_moon);
        }
        if (0.0d < moonPhase && moonPhase < 0.25d) {
            return context.getString(R.string.txt_waxing_crescent);
        }
        if (moonPhase == 0.25d) {
            return context.getString(R.string.txt_first_quarter);
        }
        if (0.25d < moonPhase && moonPhase < 0.5d) {
            return context.getString(R.string.txt_waxing_gibbous);
        }
        if (moonPhase == 0.5d) {
            return context.getString(R.string.txt_full_moon);
        }
        if (0.5d < moonPhase && moonPhase < 0.75d) {
            return context.getString(R.string.txt_waning_gibbous);
        }
        if (moonPhase == 0.75d) {
            return context.getString(R.string.txt_third_quarter);
        }
        if (0.75d < moonPhase && moonPhase < 1.0d) {
            return context.getString(R.string.txt_waning_crescent);
        }
        if (moonPhase == 1.0d) {
            return context.getString(R.string.txt_dark_moon);
        }
        return phase;
    }

    /**
     * Normalizes provider summaries into shorter query terms. The three humid variants become
     * "Humidity" and "Rain and Breezy" becomes "Rain". "Overcast" keeps the initial value, while
     * unlisted text gets lower-case "cloudy". A null value throws NullPointerException.
     */
    public static String getTextQueryWeather(String value) {
        String textWeather = "Overcast";
        switch (value) {
            case "Partly Cloudy":
                textWeather = "Partly cloudy";
                break;
            case "Overcast":
                break;
            case "Clear":
                textWeather = "Clear";
                break;
            case "Mostly Cloudy":
                textWeather = "Mostly cloudy";
                break;
            case "Drizzle":
                textWeather = "Drizzle";
                break;
            case "Light Rain":
                textWeather = "Light rain";
                break;
            case "Heavy Rain":
                textWeather = "Heavy rain";
                break;
            case "Rain and Breezy":
            case "Rain":
                textWeather = "Rain";
                break;
            case "Foggy":
                textWeather = "Foggy";
                break;
            case "Humid":
            case "Humid and Partly Cloudy":
            case "Humid and Mostly Cloudy":
                textWeather = "Humidity";
                break;
            default:
                textWeather = "cloudy";
                break;
        }
        return textWeather;
    }

    /**
     * Uses the same aqi bands as getColorAriQuality, so negative values get the moderate title.
     */
    public static String getTitleAirQuality(Context context, int aqi) {
        if (aqi < 0 || aqi > 50) {
            if (aqi <= 100) {
                return context.getString(R.string.title_air_quality_moderated);
            }
            if (aqi <= 150) {
                return context.getString(R.string.title_air_quality_unhealthy);
            }
            if (aqi <= 200) {
                return context.getString(R.string.title_air_quality_unhealthy_2);
            }
            if (aqi <= 300) {
                return context.getString(R.string.title_air_quality_very_unhealthy);
            }
            return context.getString(R.string.title_air_quality_hazardous);
        }
        return context.getString(R.string.title_air_quality_good);
    }

    /**
     * Bands are below 3 low, below 6 moderate, below 8 high, below 11 very high, and everything
     * else extreme. A NaN value fails every comparison and ends up extreme.
     */
    public static String getUVIndexDescription(Context context, float uvIndex) {
        if (uvIndex < 3.0f) {
            return context.getString(R.string.lbl_low);
        }
        if (uvIndex < 6.0f) {
            return context.getString(R.string.lbl_moderate);
        }
        if (uvIndex < 8.0f) {
            return context.getString(R.string.lbl_high);
        }
        if (uvIndex < 11.0f) {
            return context.getString(R.string.lbl_very_high);
        }
        return context.getString(R.string.lbl_extreme);
    }

    /**
     * The stored speed is treated as mph, since the MPH branch uses it raw. Each unit type is
     * compared without regard to case, and the number is returned with no unit. The ft branch
     * returns at once. An unmatched unit gives "". The km branch uses convertMiToKm.
     */
    public static String getValueWindSpeed(Weather weather, AppUnits units) {
        String str_wind_speed = "";
        double speed = weather.getCurrently().getWindSpeed();
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMiToKm(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(speed);
        }
        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMiToKph(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMihToMs(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(units.windspeed)) {
            return "" + Math.round(Utils.convertMihToFts(speed));
        }
        return str_wind_speed;
    }

    /**
     * Makes six labels, one for each hour at index 0, 4, 8, 12, 16 and 20, so the list needs at
     * least 21 entries. Times are seconds, scaled to milliseconds. The device's 24-hour setting
     * picks "HH:mm", such as "15:00", or "h a", such as "3 PM".
     */
    public static List<String> getValueXAxis(List<DataHour> hourList, int offset, Context context) {
        List<String> mDay = new ArrayList<>();
        for (int i = 0; i < 24; i += 4) {
            if (!DateFormat.is24HourFormat(context)) {
                mDay.add(TimeUtils.getDateTimeByOffSet(hourList.get(i).getTime() * 1000L, offset, "h a"));
            } else {
                mDay.add(TimeUtils.getDateTimeByOffSet(hourList.get(i).getTime() * 1000L, offset, "HH:mm"));
            }
        }
        return mDay;
    }

    /**
     * Loads "weather.json" from the app's assets and parses it into a Weather object. A read
     * failure reaches the caller as IOException.
     */
    public static Weather getWeatherDataFromAssets(Context context) throws IOException {
        return (Weather) Utils.parserObject(Utils.loadJSONFromAsset(context, "weather.json"), Weather.class);
    }

    /**
     * Same unit matching as getValueWindSpeed, but appends a space and the unit text. Here the km
     * branch uses convertMphToKmh. An unmatched unit returns "".
     */
    public static String getWindSpeed(Weather weather, AppUnits units) {
        String str_wind_speed = "";
        double speed = weather.getCurrently().getWindSpeed();
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = Math.round(Utils.convertMphToKmh(speed)) + " " + units.windspeed;
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = Math.round(speed) + " " + units.windspeed;
        }
        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = Math.round(Utils.convertMiToKph(speed)) + " " + units.windspeed;
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = Math.round(Utils.convertMihToMs(speed)) + " " + units.windspeed;
        }
        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(units.windspeed)) {
            return Math.round(Utils.convertMihToFts(speed)) + " " + units.windspeed;
        }
        return str_wind_speed;
    }

    /**
     * Returns the rounded number without a unit, using the same conversions, case-insensitive
     * matching and empty-string fallback as getValueWindSpeed.
     */
    public static String getWindSpeedShort(Weather weather, AppUnits units) {
        String str_wind_speed = "";
        double speed = weather.getCurrently().getWindSpeed();
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMiToKm(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(speed);
        }
        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMiToKph(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(units.windspeed)) {
            str_wind_speed = "" + Math.round(Utils.convertMihToMs(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(units.windspeed)) {
            return "" + Math.round(Utils.convertMihToFts(speed));
        }
        return str_wind_speed;
    }

    /**
     * Returns true as soon as the two locations are any distance apart. Identical coordinates
     * measure 0 and give false.
     */
    public static boolean isDistanceBetweenPoints(Location locationA, Location locationB) {
        if (locationA.distanceTo(locationB) <= 0.0f) {
            return false;
        }
        return true;
    }

    /**
     * Reloads when there is no cached weather, or when more than 1,800,000 ms (30 minutes) have
     * passed since its updated time. The updated time must therefore be in epoch milliseconds.
     * Example: data 31 minutes old gives true, and data exactly 30 minutes old gives false.
     */
    public static boolean isReloadWeatherInApp(Weather weather, Context context) {
        if (weather == null) {
            return true;
        }
        return System.currentTimeMillis() - weather.getUpdatedTime() > 1800000;
    }

    /**
     * Lower-cases with Locale.ROOT so that "RAIN" matches under any device locale. Any type other
     * than snow or sleet gets the rain text. A null precipType throws NullPointerException.
     */
    public static String precipitationFromPrecipType(Context context, String precipType) {
        switch (precipType.toLowerCase(Locale.ROOT)) {
            case "rain":
                return context.getString(R.string.daily_noti_rain_today);
            case "snow":
                return context.getString(R.string.daily_noti_snow_today);
            case "sleet":
                return context.getString(R.string.daily_noti_mix_rain_and_snow_today);
            default:
                return context.getString(R.string.daily_noti_rain_today);
        }
    }

    /**
     * Tells the widget host that the daily list collection of this widget changed, so its list
     * adapter reloads. Any exception is swallowed.
     */
    public static void refreshWidgetDailyItem(Context context, int appWidgetId) {
        try {
            AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_daily_widget);
        } catch (Exception e) {
        }
    }

    public static void refreshWidgetTransparentDailyItem(Context context, int appWidgetId) {
        try {
            AppWidgetManager.getInstance(context);
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Each block below finds the placed ids for one provider class. Only when there is at least
     * one id does it send that provider an explicit APPWIDGET_UPDATE broadcast carrying them under
     * the standard "appWidgetIds" extra. Covers eleven provider classes; a new provider class
     * needs its own block here.
     */
    public static void refreshWidgets(Context context) {
        try {
            Intent dailyIntent = new Intent(context, WidgetProviderDaily4x2.class);
            dailyIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] dailyIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderDaily4x2.class));
            if (dailyIds != null && dailyIds.length > 0) {
                dailyIntent.putExtra("appWidgetIds", dailyIds);
                context.sendBroadcast(dailyIntent);
            }
            Intent transparent4x2Intent = new Intent(context, WidgetProviderTransparent4x2.class);
            transparent4x2Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] transparent4x2Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderTransparent4x2.class));
            if (transparent4x2Ids != null && transparent4x2Ids.length > 0) {
                transparent4x2Intent.putExtra("appWidgetIds", transparent4x2Ids);
                context.sendBroadcast(transparent4x2Intent);
            }
            Intent transparent2x1Intent = new Intent(context, WidgetProviderTransparent2x1.class);
            transparent2x1Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] transparent2x1Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderTransparent2x1.class));
            if (transparent2x1Ids != null && transparent2x1Ids.length > 0) {
                transparent2x1Intent.putExtra("appWidgetIds", transparent2x1Ids);
                context.sendBroadcast(transparent2x1Intent);
            }
            Intent transparent1x1Intent = new Intent(context, WidgetProviderTransparent1x1.class);
            transparent1x1Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] transparent1x1Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderTransparent1x1.class));
            if (transparent1x1Ids != null && transparent1x1Ids.length > 0) {
                transparent1x1Intent.putExtra("appWidgetIds", transparent1x1Ids);
                context.sendBroadcast(transparent1x1Intent);
            }
            Intent infoK3Intent = new Intent(context, WidgetProviderInfoK3_4x4.class);
            infoK3Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] infoK3Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderInfoK3_4x4.class));
            if (infoK3Ids != null && infoK3Ids.length > 0) {
                infoK3Intent.putExtra("appWidgetIds", infoK3Ids);
                context.sendBroadcast(infoK3Intent);
            }
            Intent dailyK3Intent = new Intent(context, WidgetProviderDailyK3_4x4.class);
            dailyK3Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] dailyK3Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderDailyK3_4x4.class));
            if (dailyK3Ids != null && dailyK3Ids.length > 0) {
                dailyK3Intent.putExtra("appWidgetIds", dailyK3Ids);
                context.sendBroadcast(dailyK3Intent);
            }
            Intent k3FirstIntent = new Intent(context, WidgetProviderK3Info4x3First.class);
            k3FirstIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] k3FirstIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderK3Info4x3First.class));
            if (k3FirstIds != null && k3FirstIds.length > 0) {
                k3FirstIntent.putExtra("appWidgetIds", k3FirstIds);
                context.sendBroadcast(k3FirstIntent);
            }
            Intent k3TwoIntent = new Intent(context, WidgetProviderK3Info4x3Two.class);
            k3TwoIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] k3TwoIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderK3Info4x3Two.class));
            if (k3TwoIds != null && k3TwoIds.length > 0) {
                k3TwoIntent.putExtra("appWidgetIds", k3TwoIds);
                context.sendBroadcast(k3TwoIntent);
            }
            Intent k3ThreeIntent = new Intent(context, WidgetProviderK3Info4x3Three.class);
            k3ThreeIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] k3ThreeIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderK3Info4x3Three.class));
            if (k3ThreeIds != null && k3ThreeIds.length > 0) {
                k3ThreeIntent.putExtra("appWidgetIds", k3ThreeIds);
                context.sendBroadcast(k3ThreeIntent);
            }
            Intent k3Info4x2Intent = new Intent(context, WidgetProviderK3Info4x2.class);
            k3Info4x2Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] k3Info4x2Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderK3Info4x2.class));
            if (k3Info4x2Ids != null && k3Info4x2Ids.length > 0) {
                k3Info4x2Intent.putExtra("appWidgetIds", k3Info4x2Ids);
                context.sendBroadcast(k3Info4x2Intent);
            }
            Intent k3List4x2Intent = new Intent(context, WidgetProviderK3List4x2.class);
            k3List4x2Intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] k3List4x2Ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WidgetProviderK3List4x2.class));
            if (k3List4x2Ids != null && k3List4x2Ids.length > 0) {
                k3List4x2Intent.putExtra("appWidgetIds", k3List4x2Ids);
                context.sendBroadcast(k3List4x2Intent);
            }
        } catch (Exception e) {
            // A single try wraps every block, so an exception at one provider also skips every
            // provider after it.
            DebugLog.loge(e);
        }
    }

    /**
     * Schedules job 1425 for the screen-state job service. setOverrideDeadline(0) lets it run as
     * soon as possible, and setPersisted keeps it across reboots. Scheduling again with the same
     * id replaces the pending job, so repeated calls do not stack.
     */
    @RequiresApi(api = 21)
    private static void startForegroundService(Context context) {
        ComponentName jobService = new ComponentName(context, ScreenSateJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(1425, jobService).setOverrideDeadline(0).setPersisted(true);
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder.build());
    }

    public static void startScreenStateService(Context context, String action) {
        // The intent is used only on the direct-start path; the job path does not use it.
        Intent service = new Intent(context, ScreenStateService.class);
        // Below API 26 the service is started directly. From API 26 on, the start goes through a
        // scheduled job instead: a plain startService issued from the background throws
        // IllegalStateException, and the job route avoids that.
        if (Build.VERSION.SDK_INT < 26) {
            context.startService(service);
        } else {
            startForegroundService(context);
        }
    }

    /**
     * Stops the directly started service and cancels job 1425, scheduled by startForegroundService.
     */
    public static void stopScreenStateService(Context context) {
        // Both steps run on every API level, so the method works whichever start path was taken.
        // stopService on a service that isn't running just returns false.
        context.stopService(new Intent(context, ScreenStateService.class));
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(1425);
    }

    /**
     * Divides the compass into 16 sectors of 22.5 degrees, shifted by 11.25 so each label is
     * centred on its bearing. Example: 12 gives 23.25 / 22.5, which truncates to 1, so
     * north-north-east; 350 gives 16, which wraps by % 16 to 0, so north. A bearing at or below
     * -33.75 makes the index negative, and the array access throws.
     */
    public static String windDirectionFromDegress(double degres, Context context) {
        return new String[]{context.getString(R.string.direction_north), context.getString(R.string.direction_north_north_east), context.getString(R.string.direction_north_east), context.getString(R.string.direction_east_north_east), context.getString(R.string.direction_east), context.getString(R.string.direction_east_south_east), context.getString(R.string.direction_south_east), context.getString(R.string.direction_south_south_east), context.getString(R.string.direction_south), context.getString(R.string.direction_south_south_west), context.getString(R.string.direction_south_west), context.getString(R.string.direction_west_south_west), context.getString(R.string.direction_west), context.getString(R.string.direction_west_north_west), context.getString(R.string.direction_north_west), context.getString(R.string.direction_north_norh_west)}[(int) ((degres + 11.25d) / 22.5d) % 16];
    }

    /**
     * Uses the same unit matching and conversions as getWindSpeedShort, but returns the rounded
     * value as a double. An unmatched unit leaves 0.0.
     */
    public static double windSpeedWithAppUnits(AppUnits units, double speed) {
        double result = 0.0d;
        if (UnitModel.WindSpeed.WIND_SPEED_KM.getType().equalsIgnoreCase(units.windspeed)) {
            result = Math.round(Utils.convertMiToKm(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MPH.getType().equalsIgnoreCase(units.windspeed)) {
            result = Math.round(speed);
        }
        if (UnitModel.WindSpeed.WIND_SPEED_KPH.getType().equalsIgnoreCase(units.windspeed)) {
            result = Math.round(Utils.convertMiToKph(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_MS.getType().equalsIgnoreCase(units.windspeed)) {
            result = Math.round(Utils.convertMihToMs(speed));
        }
        if (UnitModel.WindSpeed.WIND_SPEED_FT.getType().equalsIgnoreCase(units.windspeed)) {
            return Math.round(Utils.convertMihToFts(speed));
        }
        return result;
    }

    /**
     * The value is a percentage, and each band includes its upper bound. Example: 10 gives
     * rain_ico_0, 10.5 gives rain_ico_10, and 99.5 gives rain_ico_90. Exactly 100 or more gives
     * rain_ico_100. A negative value fails the first test but passes "<= 20", so it returns
     * rain_ico_10.
     */
    public static int getIconPrecipitation(double value) {
        if (0.0d <= value && value <= 10.0d) {
            return R.drawable.rain_ico_0;
        }
        if (value <= 20.0d) {
            return R.drawable.rain_ico_10;
        }
        if (value <= 30.0d) {
            return R.drawable.rain_ico_20;
        }
        if (value <= 40.0d) {
            return R.drawable.rain_ico_30;
        }
        if (value <= 50.0d) {
            return R.drawable.rain_ico_40;
        }
        if (value <= 60.0d) {
            return R.drawable.rain_ico_50;
        }
        if (value <= 70.0d) {
            return R.drawable.rain_ico_60;
        }
        if (value <= 80.0d) {
            return R.drawable.rain_ico_70;
        }
        if (value <= 90.0d) {
            return R.drawable.rain_ico_80;
        }
        if (value < 100.0d) {
            return R.drawable.rain_ico_90;
        }
        return R.drawable.rain_ico_100;
    }

    /**
     * Uses the same boundaries as getTextMoonPhaseWeather. Both 0 and 1.0 give the new-moon icon,
     * and the waning ranges reuse the mirrored "_r" drawables. Values outside 0 to 1 return 0,
     * which is not a drawable id.
     */
    public static int getIconWaxingWeather(double waxing) {
        if (waxing == 0.0d) {
            return R.drawable.ic_moon_new_moon;
        }
        if (0.0d < waxing && waxing < 0.25d) {
            return R.drawable.ic_moon_waxing_crescent;
        }
        if (waxing == 0.25d) {
            return R.drawable.ic_moon_first_quarter;
        }
        if (0.25d < waxing && waxing < 0.5d) {
            return R.drawable.ic_moon_waxing_gibbous;
        }
        if (waxing == 0.5d) {
            return R.drawable.ic_moon_full_moon;
        }
        if (0.5d < waxing && waxing < 0.75d) {
            return R.drawable.ic_moon_waxing_crescent_r;
        }
        if (waxing == 0.75d) {
            return R.drawable.ic_moon_third_quarter;
        }
        if (0.75d < waxing && waxing < 1.0d) {
            return R.drawable.ic_moon_waxing_gibbous_r;
        }
        if (waxing == 1.0d) {
            return R.drawable.ic_moon_new_moon;
        }
        return 0;
    }

    /**
     * Converts numeric condition codes into the keywords the other mappers accept, so its result
     * can feed them directly. Codes not listed in the checks below, for example 5, 8 or 36, become
     * "cloudy". Example: 14 is in 12-19, so it gives "rain".
     */
    public static String getTextIcon(int code) {
        String textIcon = "cloudy";
        if (1 <= code && code <= 4) {
            return "clear-day";
        }
        if (33 <= code && code <= 35) {
            return "clear-night";
        }
        if (code == 11) {
            return "fog";
        }
        if (code == 6 || code == 7 || code == 20 || code == 23) {
            return "cloudy";
        }
        if ((12 <= code && code <= 19) || code == 26 || code == 29) {
            return "rain";
        }
        if (code == 21) {
            return "partly-cloudy-day";
        }
        if (code == 41 || code == 39 || code == 38) {
            return "partly-cloudy-night";
        }
        if (code == 32) {
            return "wind";
        }
        if (code == 25) {
            return "sleet";
        }
        if (code == 22 || code == 44) {
            return "snow";
        }
        return textIcon;
    }

    /**
     * Same bands as the other air-quality helpers. A negative aqi fails the first test and lands
     * on moderate.
     */
    public static int iconAriQualityIndex(int aqi) {
        if (aqi >= 0 && aqi <= 50) {
            return R.drawable.ic_k3_air_good;
        }
        if (aqi <= 100) {
            return R.drawable.ic_k3_air_moderate;
        }
        if (aqi <= 150) {
            return R.drawable.ic_k3_air_unhealthy_forsensitive;
        }
        if (aqi <= 200) {
            return R.drawable.ic_k3_air_unhealthy;
        }
        if (aqi <= 300) {
            return R.drawable.ic_k3_air_very_unhealthy;
        }
        return R.drawable.ic_k3_air_hazardous;
    }

    /**
     * Turns a day number into a coarse phase in steps of three days. 21 to 26 share 0.8, and 27 or
     * more, as well as any negative day, give 1.0. The outputs 0, 0.25, 0.5, 0.75 and 1.0 hit the
     * exact-value branches of getTextMoonPhaseWeather and getIconWaxingWeather. Example: day 7
     * gives 0.25, the first quarter.
     */
    public static double moonPhase(int dateTimeDay) {
        if (dateTimeDay >= 0 && dateTimeDay < 3) {
            return 0.0d;
        }
        if (3 <= dateTimeDay && dateTimeDay < 6) {
            return 0.1d;
        }
        if (6 <= dateTimeDay && dateTimeDay < 9) {
            return 0.25d;
        }
        if (9 <= dateTimeDay && dateTimeDay < 12) {
            return 0.4d;
        }
        if (12 <= dateTimeDay && dateTimeDay < 15) {
            return 0.5d;
        }
        if (15 <= dateTimeDay && dateTimeDay < 18) {
            return 0.6d;
        }
        if (18 <= dateTimeDay && dateTimeDay < 21) {
            return 0.75d;
        }
        if (21 <= dateTimeDay && dateTimeDay < 27) {
            return 0.8d;
        }
        return 1.0d;
    }

    /**
     * Adds half a degree to the bearing without wrapping, so 359.8 becomes 360.3.
     */
    public static double windDirectionRotation(double windbearing) {
        return windbearing + 0.5d;
    }
}
