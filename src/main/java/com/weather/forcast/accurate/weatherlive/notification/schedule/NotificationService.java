/*
 * Background work service that builds scheduled push notifications. Callers enqueue an intent
 * under a fixed job id. onHandleWork runs on the JobIntentService worker thread, reads the
 * notification type from the extras and starts a presenter. The presenter delivers weather to
 * setWeatherForNotification, which dispatches on that type to a daily, temperature or
 * precipitation notification. An intent without the push key does nothing.
 */
package com.weather.forcast.accurate.weatherlive.notification.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationMvp;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationPresenter;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

public class NotificationService extends JobIntentService implements NotificationMvp {

    /**
     * JobIntentService needs one consistent job id per service class, so every enqueue for this
     * service uses this value.
     */
    private static final int JOB_ID = 8889;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, NotificationService.class, JOB_ID, intent);
    }

    private NotificationPresenter mPresenter;

    /**
     * Set from the latest push intent; a type that matches none of the three branches in
     * setWeatherForNotification pushes nothing.
     */
    public String NOTIFICATION_TYPE = "";

    @Override
    protected void onHandleWork(@NonNull Intent workIntent) {
        if (workIntent.getExtras() != null) {
            try {
                Bundle extras = workIntent.getExtras();
                // Only the presence of this key is checked; its value is never read.
                if (extras.containsKey("KEY_PUSH_NOTIFICATION")) {
                    NOTIFICATION_TYPE = extras.getString("KEY_NOTIFICATION_TYPE");
                    mPresenter = new NotificationPresenter(getApplicationContext());
                    mPresenter.attachView(this);
                    mPresenter.initData();
                }
            } catch (Exception e) {
                // A failure here is logged and the work item ends without a notification.
                DebugLog.loge(e);
            }
        }
    }

    @Override
    public void onStopSelf() {
        //nothing
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int mLocationId) {
        if (NOTIFICATION_TYPE.equalsIgnoreCase("NOTIFICATION_TYPE_DAILY")) {
            NotificationHelper.pushNotificationDaily(getApplicationContext(), appUnits, weather);
        } else if (NOTIFICATION_TYPE.equalsIgnoreCase("NOTIFICATION_TYPE_TEMPERATURE")) {
            NotificationHelper.pushNotificationTemperature(getApplicationContext(), appUnits, weather);
        } else if (NOTIFICATION_TYPE.equalsIgnoreCase("NOTIFICATION_TYPE_PRECIPITATION")) {
            pushNotificationPrecipitation(appUnits, weather);
        }
    }

    private void pushNotificationPrecipitation(AppUnits appUnits, Weather weather) {
        String precipType = weather.getCurrently().getPrecipType();
        // If the current conditions carry no precipitation type, no notification is sent.
        if (TextUtils.isEmpty(precipType)) return;
        String typePrecipitation = WeatherUtils.precipitationFromPrecipType(getApplicationContext(), precipType);
        double precipProbability = Double.parseDouble(weather.getCurrently().getPrecipProbability());
        // The probability string is treated as a fraction; for example, "0.456" becomes 45 after
        // truncation, and any value under 30 percent is dropped.
        int precipIntProbability = (int) (precipProbability * 100);
        if (precipIntProbability < 30)
            return;
        NotificationHelper.pushNotificationPrecipitation(getApplicationContext(), typePrecipitation, precipIntProbability);
    }
}
