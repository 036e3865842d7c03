/*
 * Builds and posts the app's four kinds of weather notification (daily, temperature change,
 * precipitation and ongoing) and starts or cancels the background work that refreshes them. The
 * push methods take a Weather snapshot, or a summary and percentage for precipitation. The
 * weather-based ones round temperatures in the user's unit from AppUnits. Each push creates its
 * channel on Android 8+ and posts under a fixed id, so a newer post replaces the older one. The
 * ongoing notification fills a custom RemoteViews layout chosen by a style number from 1 to 9, and
 * keeps its layout, manager and last notification in static fields that each call overwrites. The
 * start and cancel methods hand work to NotificationService, a JobScheduler job or the job
 * classes, tagging each intent with extras from NotificationKeys.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.notification.ongoing.NotificationOnGoingJobService;
import com.weather.forcast.accurate.weatherlive.notification.ongoing.NotificationOnGoingService;
import com.weather.forcast.accurate.weatherlive.notification.schedule.NotificationService;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {
    //ONGOING
    private static int NOTIFICATION_ID = 1122;
    /**
     * The daily notification posts under this id, and startOngoingJobService uses it as its
     * JobScheduler id, so both share the value 1123.
     */
    public static int JOB_ONGOING_NOTIFICATION_ID = 1123;
    //DAILY
    public static int JOB_DAILY_NOTIFICATION_ID = 1124;
    //PRECIPITATION
    public static int JOB_PRECIPITATION_NOTIFICATION_ID = 1124;

    /**
     * These four fields hold what the latest pushNotificationOnGoing call built; each call
     * overwrites them, and notificationmanager is assigned only there.
     */
    private static NotificationManager notificationmanager;
    private static Notification notification;
    private static RemoteViews mRemoteViews;
    private static List<DataDay> listDailyWeather = new ArrayList<>();

    /*Show daily*/
    public static void pushNotificationDaily(Context context, AppUnits unitSetting, Weather mWeather){
        // Nothing is posted without a context or a snapshot; unitSetting must also be non-null,
        // and getDaily().getData() must hold at least one entry.
        if(context == null || mWeather == null){
            return;
        }
        // The summary stays empty when the unit matches neither the C nor the F type, so the text
        // then starts with the " - " separator.
        String summary = "";
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent for this same
        // MainActivity intent instead of creating another.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Currently currently = mWeather.getCurrently();
        if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
            // Celsius is rounded and the unit string is appended with no space, e.g. 21.6 becomes
            // 22 followed directly by the unit.
            summary = Math.round(currently.getTemperature()) + unitSetting.temperature;
        }

        if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
            // Fahrenheit converts the Celsius reading before rounding and puts a space before the
            // unit string.
            summary = Math.round(Utils.convertCtoF(currently.getTemperature())) + " " + unitSetting.temperature;
        }
        // The condition text comes from the first daily entry, not from the current reading.
        summary += " - " + mWeather.getDaily().getData().get(0).getSummary();
        final String conditionsSummary = summary;
        // The current icon code picks the small icon drawable.
        int iconWeather = WeatherUtils.getIconWeatherLarge(mWeather.getCurrently().getIcon());

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "Daily_notification");

        // Create the channel for the notification
        String CHANNEL_ID = "channel_02";
        // Create the notification channel
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // channel_02 belongs to the daily notification only, so user settings for that
            // channel apply to it alone.
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID,
                            context.getString(R.string.lbl_daily_notification),
                            NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists keeps the user's changes to it, so this can
            // run on every post.
            mNotificationManager.createNotificationChannel(channel);
            // set the notification channel id
            mBuilder.setChannelId(CHANNEL_ID);
        }
        mBuilder.setContentIntent(intent)
                .setContentTitle(mWeather.getAddressFormatted())
                .setContentText(conditionsSummary)
                .setSmallIcon(iconWeather)
                .setShowWhen(true);
        Notification notification = mBuilder.build();
        // dismiss this notification when it is clicked
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Because the id is fixed, each daily post replaces the previous one if it is still
        // showing.
        mNotificationManager.notify(JOB_ONGOING_NOTIFICATION_ID, notification);

    }

    public static void updateRemoteVies() {
    }

    /*ShowTemperatureNotification*/
    public static void pushNotificationTemperature(Context context, AppUnits unitSetting, Weather weather) {
        // At least two daily entries are required: index 0 gives today's max and index 1 gives
        // tomorrow's values.
        if (context == null || weather == null){
            return;
        }
        // The values are rounded before they are compared, so the difference is in whole degrees
        // of the chosen unit; if the unit matches neither type, all stay 0, the diff is 0 and
        // nothing is posted.
        double minTomorrow = 0;
        double maxToday = 0, maxTomorrow = 0;
        if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
            maxToday = Math.round(weather.getDaily().getData().get(0).getTemperatureMax());
            minTomorrow = Math.round(weather.getDaily().getData().get(1).getTemperatureMin());
            maxTomorrow = Math.round(weather.getDaily().getData().get(1).getTemperatureMax());
        }

        if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
            maxToday = Math.round(Utils.convertCtoF(weather.getDaily().getData().get(0).getTemperatureMax()));
            minTomorrow = Math.round(Utils.convertCtoF(weather.getDaily().getData().get(1).getTemperatureMin()));
            maxTomorrow = Math.round(Utils.convertCtoF(weather.getDaily().getData().get(1).getTemperatureMax()));
        }

        double diff = maxTomorrow - maxToday;
        diff = Math.round(Math.abs(diff));
        boolean isWarmer = false;
        // Example: today's max 25 and tomorrow's max 21 give a diff of 4, which sets isWarmer; 20
        // and 22 give a diff of 2, which is below the threshold of 3, so the method returns at the
        // check below.
        if (maxToday > maxTomorrow && diff >= 3) {
            isWarmer = true;
        }
        boolean isCooler = false;
        // This is the mirror case, with tomorrow's max at least 3 above today's; the two flags can
        // never both be true.
        if (maxToday < maxTomorrow && diff >= 3) {
            isCooler = true;
        }

        if (!isWarmer && !isCooler) {
            return;
        }

        String textMessage = "";
        if (isCooler) {
            textMessage = new StringBuilder(context.getString(R.string.speak_highest_temperature_is))
                    .append(" ")
                    .append(context.getString(R.string.tem_change_notification_message)).toString();
            // The %1$s to %4$s placeholders in the two joined resource strings are swapped by
            // literal text replacement, not String.format, so both strings share one numbering.
            textMessage = textMessage.replace("%1$s", "" + (int) maxTomorrow);
            textMessage = textMessage.replace("%2$s", weather.getAddressFormatted());
            textMessage = textMessage.replace("%3$s", "" + (int) diff);
            // In this branch the message carries tomorrow's max and the resource chosen for %4$s
            // is the "warmer" text.
            textMessage = textMessage.replace("%4$s", context.getString(R.string.tem_change_notification_warmer));

        }

        if (isWarmer) {
            textMessage = new StringBuilder(context.getString(R.string.speak_lowest_temperature_is))
                    .append(" ")
                    .append(context.getString(R.string.tem_change_notification_message)).toString();
            // In this branch the message carries tomorrow's min and the resource chosen for %4$s
            // is the "cooler" text.
            textMessage = textMessage.replace("%1$s", "" + (int) minTomorrow);
            textMessage = textMessage.replace("%2$s", weather.getAddressFormatted());
            textMessage = textMessage.replace("%3$s", "" + (int) diff);
            textMessage = textMessage.replace("%4$s", context.getString(R.string.tem_change_notification_cooler));
        }

        Intent notificationIntent = new Intent(context, StartActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // This is the same request code, target and flags as the precipitation and ongoing
        // notifications, so all three reuse one PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "Temperature_notification");

        String CHANNEL_ID = "channel_temperature";

        // Create the notification channel
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets this alert show as a heads-up, unlike the daily channel's
            // default importance.
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID,
                            context.getString(R.string.temperture_change_notification_settings_row_label),
                            NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            // set the notification channel id
            builder.setChannelId(CHANNEL_ID);
        }

        // BigTextStyle shows the full message when expanded, since the content text is cut to one
        // line.
        builder.setContentIntent(intent)
                .setContentTitle(context.getString(R.string.temperture_change_notification_settings_row_label))
                .setContentText(textMessage)
                .setSmallIcon(R.drawable.ic_alerts_red)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(textMessage))
                .setShowWhen(true);

        Notification notification = builder.build();
        // dismiss this notification when it is clicked
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // The fixed id 1129 means a new temperature alert replaces the previous one.
        notificationManager.notify(1129, notification);
    }

    /*Show precipitation*/
    public static void pushNotificationPrecipitation(Context context, String summary, int percentage) {
        // The context must be non-null. Example: a percentage of 40 replaces %1$s in the resource
        // text with 40, and the literal " %" comes after the resource text.
        String textMessage = summary + ". " + context.getString(R.string.lbl_change_of_rain) + " %";
        textMessage = textMessage.replace("%1$s", String.valueOf(percentage));

        Intent notificationIntent = new Intent(context, StartActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "Precipitation_notification");
        // This channel is separate from the daily and temperature channels, so the user can
        // silence precipitation alerts alone.
        String CHANNEL_ID = "channel_05";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_NOTIFICATION_DESCRIPTION = context.getString(R.string.lbl_description_alerts);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NOTIFICATION_DESCRIPTION, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }

        builder.setContentIntent(intent)
                .setContentTitle(context.getString(R.string.lbl_chance_of_precipitation))
                .setContentText(textMessage)
                .setSmallIcon(R.drawable.ic_alerts_red)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(textMessage))
                .setShowWhen(true);

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL; // dismiss this notification when it is clicked
        // The fixed id 1131 means a new precipitation alert replaces the previous one.
        notificationManager.notify(1131, notification);
    }
    /*Show ongoing*/
    public static void pushNotificationOnGoing(Context context, boolean enable, AppUnits unitSetting, Weather mWeather, int mStyle){
        // The layout is picked before the enable check. Styles 6 to 9 use expanded layouts, which
        // are also set as the big content view below.
        int resId = 0;
        switch (mStyle) {
            case 1:
                resId = R.layout.layout_custom_ongoing_notification_1;
                break;
            case 2:
                resId = R.layout.layout_custom_ongoing_notification_2;
                break;
            case 3:
                resId = R.layout.layout_custom_ongoing_notification_3;
                break;
            case 4:
                resId = R.layout.layout_custom_ongoing_notification_4;
                break;
            case 5:
                resId = R.layout.layout_custom_ongoing_notification_5;
                break;
            case 6:
                resId = R.layout.layout_custom_ongoing_notification_1_expand;
                break;
            case 7:
                resId = R.layout.layout_custom_ongoing_notification_3_expand;
                break;
            case 8:
                resId = R.layout.layout_custom_ongoing_notification_4_expand;
                break;
            case 9:
                resId = R.layout.layout_custom_ongoing_notification_5_expand;
                break;
            default:
                break;
        }
        // A false enable flag returns without removing an ongoing notification already showing;
        // cancelOngoingNotification is what removes it.
        if(context == null || !enable){
            return;
        }
        // Any exception from here on, such as a missing daily entry or an unparsable numeric
        // string, is logged, and notify is not reached, so the previously posted notification
        // stays as it was.
        try {
            mRemoteViews = new RemoteViews(context.getPackageName(), resId);
            Intent notificationIntent = new Intent(context, StartActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intent = PendingIntent.getActivity(context, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationmanager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            Notification.Builder builder = new Notification.Builder(context);

            // With no snapshot, the layout is posted without any weather values or background set.
            if (mWeather != null) {
                int temperature = 0;
                int tempValueMin = 0;
                int tempValueMax = 0;
                Currently currently = mWeather.getCurrently();
                if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_C.getType())) {
                    temperature = (int) Math.round(currently.getTemperature());
                    // negative temperatures map to icon levels above the positive range
                    int iconLevel = temperature;
                    if (temperature >= -60 && temperature <= -1) {
                        // Example: -5 °C gives level 65, so below-zero readings get levels apart
                        // from those of positive ones; readings below -60 keep the raw value.
                        iconLevel = 60 - temperature;
                    }
                    tempValueMax = (int) Math.round(mWeather.getDaily().getData().get(0).getTemperatureMax());
                    tempValueMin = (int) Math.round(mWeather.getDaily().getData().get(0).getTemperatureMin());
                    // The level argument selects which image inside the drawable is shown, so the
                    // status bar icon shows the number.
                    builder.setSmallIcon(R.drawable.temp_image_c, iconLevel);
                }

                if (unitSetting.temperature.equalsIgnoreCase(UnitModel.Temperature.TEMPERATURE_F.getType())) {
                    temperature = (int) Math.round(Utils.convertCtoF(currently.getTemperature()));

                    // negative temperatures map to icon levels above the positive range
                    int iconLevel = temperature;
                    if (temperature >= -130 && temperature <= -1) {
                        // Example: -10 °F gives level 150; only readings from -1 to -130 are
                        // shifted.
                        iconLevel = 140 - temperature;
                    }
                    tempValueMax = (int) Math.round(Utils.convertCtoF(mWeather.getDaily().getData().get(0).getTemperatureMax()));
                    tempValueMin = (int) Math.round(Utils.convertCtoF(mWeather.getDaily().getData().get(0).getTemperatureMin()));
                    builder.setSmallIcon(R.drawable.temp_image_f, iconLevel);
                }
                mRemoteViews.setTextViewText(R.id.tv_status_notification, WeatherUtils.geTextSummaryWeather(mWeather.getCurrently().getSummary(), context));
                // Styles 1, 2, 4, 5, 6, 8 and 9 show today's min and max, e.g. "12°/24°".
                if (mStyle == 1
                        || mStyle == 2
                        || mStyle == 4
                        || mStyle == 5
                        || mStyle == 6
                        || mStyle == 8
                        || mStyle == 9
                        ) {
                    mRemoteViews.setTextViewText(R.id.tv_min_max_temperature_notification, "" + tempValueMin + "°/" + tempValueMax + "°");
                }
                // Styles 1, 2, 3, 6 and 7 show wind speed, formatted in the user's unit by
                // WeatherUtils.
                if (mStyle == 1
                        || mStyle == 2
                        || mStyle == 3
                        || mStyle == 6
                        || mStyle == 7) {
                    mRemoteViews.setTextViewText(R.id.tv_wind_speed_notification, WeatherUtils.getWindSpeed(mWeather, unitSetting));
                }
                mRemoteViews.setTextViewText(R.id.tv_temperature_on_going_notification, "" + temperature);
                mRemoteViews.setTextViewText(R.id.tv_temperature_type_notification, "" + unitSetting.temperature);
                mRemoteViews.setTextViewText(R.id.tv_address_on_going_notification, WeatherUtils.getCityCountryName(mWeather.getAddressFormatted()));
                mRemoteViews.setImageViewResource(R.id.iv_status_on_going_notification, WeatherUtils.getIconWeatherLarge(mWeather.getCurrently().getIcon()));

                // Styles 3, 7 and 9 show UV index, truncated to an int, and humidity.
                if (mStyle == 3
                        || mStyle == 7
                        || mStyle == 9) {
                    int uvIndex = (int) mWeather.getCurrently().getUvIndex();
                    mRemoteViews.setTextViewText(R.id.tv_uv_index_notification, "" + uvIndex);
                    double humidity = (double) mWeather.getCurrently().getHumidity();
                    // Humidity is a fraction, so 0.65 shows as "65 %".
                    mRemoteViews.setTextViewText(R.id.tv_humidity_notification,
                            Math.round(humidity * 100) + " %");
                }
                if (mStyle == 5) {
                    // Epoch seconds plus the snapshot's timezone name the current weekday.
                    long date = System.currentTimeMillis() / 1000;
                    mRemoteViews.setTextViewText(R.id.tv_day_notification,
                            TimeUtils.getDayOfWeekString(date, mWeather.getTimezone(), BaseApp.getAppContext()));
                }

                if (mStyle == 9) {
                    long date = System.currentTimeMillis() / 1000;
                    mRemoteViews.setTextViewText(R.id.tv_day_notification,
                            TimeUtils.getDayOfWeekString(date, mWeather.getTimezone(), BaseApp.getAppContext()));

                    // The current pressure is treated as millibars: it is shown as is for the
                    // millibar unit and converted for hPa, inHg and mmHg; an unmatched unit leaves
                    // the view as laid out.
                    if (UnitModel.Pressure.PRESSURE_MINI_BAR.getType().equalsIgnoreCase(unitSetting.pressure)) {
                        mRemoteViews.setTextViewText(R.id.tv_pressure_notification,
                                Math.round(mWeather.getCurrently().getPressure()) + " " + unitSetting.pressure);
                    }

                    if (UnitModel.Pressure.PRESSURE_HPA.getType().equalsIgnoreCase(unitSetting.pressure)) {
                        mRemoteViews.setTextViewText(R.id.tv_pressure_notification,
                                Math.round(Utils.convertMbarToHpa(mWeather.getCurrently().getPressure()))
                                        + " " + unitSetting.pressure);
                    }

                    if (UnitModel.Pressure.PRESSURE_INHG.getType().equalsIgnoreCase(unitSetting.pressure)) {
                        mRemoteViews.setTextViewText(R.id.tv_pressure_notification,
                                Math.round(Utils.convertMbarToInHg(mWeather.getCurrently().getPressure()))
                                        + " " + unitSetting.pressure);
                    }

                    if (UnitModel.Pressure.PRESSURE_MMHG.getType().equalsIgnoreCase(unitSetting.pressure)) {
                        mRemoteViews.setTextViewText(R.id.tv_pressure_notification,
                                Math.round(Utils.convertMbarToMmHg(mWeather.getCurrently().getPressure()))
                                        + " " + unitSetting.pressure);
                    }

                    // Visibility is treated as miles and converted only when the unit is km.
                    if (UnitModel.Distance.DISTANCE_KM.getType().equalsIgnoreCase(unitSetting.distance)) {
                        mRemoteViews.setTextViewText(R.id.tv_visibility_notification,
                                Math.round(Utils.convertMiToKm(mWeather.getCurrently().getVisibility()))
                                        + " " + unitSetting.distance);
                    }
                    if (UnitModel.Distance.DISTANCE_MI.getType().equalsIgnoreCase(unitSetting.distance)) {
                        mRemoteViews.setTextViewText(R.id.tv_visibility_notification,
                                Math.round(mWeather.getCurrently().getVisibility())
                                        + " " + unitSetting.distance);
                    }

                    // The probability is a string fraction, e.g. "0.3" gives 30 %; a malformed
                    // value throws and the catch drops the whole update.
                    float precipitationProbability = Float.parseFloat(mWeather.getCurrently().getPrecipProbability()) * 100;
                    mRemoteViews.setTextViewText(R.id.tv_precipitation_notification,
                            Math.round(precipitationProbability) + " %");
                }

                // The static list is replaced by the snapshot's daily list on every call.
                listDailyWeather = mWeather.getDaily().getData();
                DebugLog.logd("listDailyWeather: " + listDailyWeather.size());

                // offset in hours converted to milliseconds
                final int offset = (int) (Float.parseFloat(mWeather.getOffset().trim()) * 60 * 60 * 1000);

                if (mStyle == 6
                        || mStyle == 7
                        || mStyle == 8) {
                    // The row container is cleared before the day rows are added, so only the rows
                    // built here appear in it.
                    mRemoteViews.removeAllViews(R.id.notification_linear);
                    if (!CollectionUtils.isEmpty(listDailyWeather)) {
                        // Exactly six entries are read; the list must hold at least six, or get
                        // throws and the catch drops the whole update.
                        for (int i = 0; i < 6; i++) {
                            DataDay dataDay = listDailyWeather.get(i);
                            if (dataDay != null) {
                                RemoteViews mRemoteViewsDaily = new RemoteViews(context.getPackageName(), R.layout.adapter_daily_notification_item);

                                // Day times are epoch seconds, so they are scaled to milliseconds,
                                // shifted by the offset and formatted as a short weekday name.
                                mRemoteViewsDaily.setTextViewText(R.id.tv_day_item_widget_daily,
                                        TimeUtils.getDateTimeByOffSet(dataDay.getTime() * 1000L,
                                                offset,
                                                "EEE"));

                                mRemoteViewsDaily.setImageViewResource(R.id.iv_summary_item_widget_daily,
                                        WeatherUtils.getIconWeatherLarge(dataDay.getIcon()));

                                // The day's probability fraction becomes a percentage, which picks
                                // the rain icon and the label, e.g. 0.45 gives 45%.
                                double precipitation = Double.parseDouble(dataDay.getPrecipProbability()) * 100;
                                mRemoteViewsDaily.setImageViewResource(R.id.iv_rain_daily_item_notification,
                                        WeatherUtils.getIconPrecipitation(precipitation));
                                mRemoteViewsDaily.setTextViewText(R.id.tv_rain_daily_item_notification,
                                        Math.round(precipitation) + "%");

                                if (UnitModel.Temperature.TEMPERATURE_C.getType()
                                        .equalsIgnoreCase(unitSetting.temperature)) {
                                    mRemoteViewsDaily.setTextViewText(R.id.tv_temp_min_item_widget_daily,
                                            String.valueOf(Math.round(dataDay.getTemperatureMin())) + "°");
                                    mRemoteViewsDaily.setTextViewText(R.id.tv_temp_max_item_widget_daily,
                                            String.valueOf(Math.round(dataDay.getTemperatureMax())) + "°");
                                }

                                if (UnitModel.Temperature.TEMPERATURE_F.getType()
                                        .equalsIgnoreCase(unitSetting.temperature)) {
                                    mRemoteViewsDaily.setTextViewText(R.id.tv_temp_min_item_widget_daily,
                                            String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMin()))) + "°");
                                    mRemoteViewsDaily.setTextViewText(R.id.tv_temp_max_item_widget_daily,
                                            String.valueOf(Math.round(Utils.convertCtoF(dataDay.getTemperatureMax()))) + "°");
                                }
                                // Each finished row is nested into the container of the main
                                // layout.
                                mRemoteViews.addView(R.id.notification_linear, mRemoteViewsDaily);
                            }
                        }
                    }
                }
                mRemoteViews.setImageViewResource(R.id.iv_background_notification,
                        WeatherUtils.getBackgroundWeather(mWeather.getCurrently().getIcon()));
            }
            // API 26 is Android 8; this channel is named after the app.
            if (Build.VERSION.SDK_INT >= 26) {
                String channelId = "channel_01";
                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationmanager.createNotificationChannel(channel);

                builder.setChannelId(channelId);
            }
            // Each refresh reposts under the same id. setOnlyAlertOnce keeps the later posts
            // silent, and setOngoing with auto-cancel off keeps the notification from being
            // dismissed.
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setAutoCancel(false);
            builder.setContentIntent(intent);
            builder.setContent(mRemoteViews);

            // setCustomBigContentView needs API 24, and the expanded styles reuse the same views
            // as their big content.
            if ((mStyle == 6
                    || mStyle == 7
                    || mStyle == 8
                    || mStyle == 9)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setCustomBigContentView(mRemoteViews);
            }
            notification = builder.build();
            // cancelOngoingNotification removes this notification using the same id, 1122.
            notificationmanager.notify(NOTIFICATION_ID, notification);
        } catch (Exception ex) {
            DebugLog.loge(ex);
        }
    }

    /*Cancel*/
    public static void cancelDailyNotification(){
        // Only the scheduled daily job is cancelled here; a daily notification already showing is
        // left as it is.
        NotificationDailyJob.cancelJob();
    }

    /**
     * Removes the posted ongoing notification and cancels the refresh job that would repost it.
     */
    public static void cancelOngoingNotification(Context context) {
        NotificationManagerCompat notificationmanagercompat
                = NotificationManagerCompat.from(context);
        notificationmanagercompat.cancel(NOTIFICATION_ID);
        unregisterAlarmOngoingNotification();
    }

    public static void cancelPrecipitationNotification(){
        NotificationPrecipitationJob.cancelJob();
    }

    public static void cancelTemperatureNotification(){
        NotificationTemperatureJob.cancelTemperatureJob();
    }

    /*Alarm Ongoing*/
    private static void registerAlarmOngoingNotification() {
        // The existing refresh job is cancelled before a new one is scheduled through
        // NotificationOnGoingJob.
        unregisterAlarmOngoingNotification();
        NotificationOnGoingJob.scheduleRefreshOngoingNotification();
    }
    private static void unregisterAlarmOngoingNotification() {
        NotificationOnGoingJob.cancelJob();
    }
    /*Schedule*/
    public static void startDailyNotificationMorning(int hour, int minute){
        // The hour and minute are passed through unchanged to the job's scheduler.
        NotificationDailyJob.scheduleDailyNotificationMorning(hour, minute);
    }
    public static void startDailyNotificationAfterNoon(int hour, int minute){
        NotificationDailyJob.scheduleDailyNotificationAfterNoon(hour, minute);
    }
    public static void startPrecipitationNotification(){
        NotificationPrecipitationJob.schedulePrecipitationNotification();
    }
    public static void startTemperatureNotification(){
        NotificationTemperatureJob.scheduleTemperatureNotification();
    }

    public static void startDailyNotificationService(Context context){
        // Only the daily push checks the user's setting here; the temperature and precipitation
        // services below are enqueued without a check.
        if (!Utils.isEnableDailyNotification(context)) {
            return;
        }
        Intent intent = new Intent(context, NotificationService.class);
        // The push extra carries its own key as the value, and the type extra names which
        // notification is requested.
        intent.putExtra(NotificationKeys.KEY_PUSH_NOTIFICATION, NotificationKeys.KEY_PUSH_NOTIFICATION);
        intent.putExtra(NotificationKeys.KEY_NOTIFICATION_TYPE,
                NotificationKeys.NOTIFICATION_TYPE_DAILY);
        // enqueueWork hands the intent to NotificationService's queued background work.
        NotificationService.enqueueWork(context, intent);
    }
    public static void startTemperatureNotificationService(Context context){
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra(NotificationKeys.KEY_PUSH_NOTIFICATION, NotificationKeys.KEY_PUSH_NOTIFICATION);
        intent.putExtra(NotificationKeys.KEY_NOTIFICATION_TYPE,
                NotificationKeys.NOTIFICATION_TYPE_TEMPERATURE);
        NotificationService.enqueueWork(context, intent);
    }
    public static void startPrecipitationNotificationService(Context context){
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra(NotificationKeys.KEY_PUSH_NOTIFICATION, NotificationKeys.KEY_PUSH_NOTIFICATION);
        intent.putExtra(NotificationKeys.KEY_NOTIFICATION_TYPE,
                NotificationKeys.NOTIFICATION_TYPE_PRECIPITATION);
        NotificationService.enqueueWork(context, intent);
    }

    public static void startOngoingNotificationService(Context context) {
        // The intent is used only on the pre-Android 8 path; on API 26+ a JobScheduler job is used
        // instead of startService.
        Intent intent = new Intent(context, NotificationOnGoingService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startOngoingJobService(context);
        } else {
            context.startService(intent);
        }
        // The refresh job is registered on both paths, after the first start is requested.
        registerAlarmOngoingNotification();
    }
    /**
     * This is called only on API 26+, so the Lollipop requirement is always met.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static void startOngoingJobService(Context context) {
        ComponentName componentName = new ComponentName(context,NotificationOnGoingJobService.class);
        // Scheduling with an id that is already pending replaces that job. An override deadline of
        // 0 lets it run as soon as possible, and setPersisted keeps it across reboots, which
        // requires the boot-completed permission.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ONGOING_NOTIFICATION_ID, componentName)
                .setOverrideDeadline(0) // run instantly
                .setPersisted(true);
        // Schedule job
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }
}
