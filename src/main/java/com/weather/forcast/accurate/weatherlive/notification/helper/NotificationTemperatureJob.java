/*
 * Schedules a daily job that starts the temperature notification service once a day inside a fixed
 * evening window. Scheduling again with update-current replaces the existing request, and
 * cancelTemperatureJob removes it by tag.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import androidx.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationTemperatureJob extends DailyJob {

    public static final String TEMPERATURE_JOB = "Temperature_Notification_Job";

    public static void scheduleTemperatureNotification() {
        // DailyJob window bounds are offsets from midnight, so the job runs once a day between
        // 20:00 and 20:05.
        long startMs = TimeUnit.HOURS.toMillis(20);
        long endMs = TimeUnit.HOURS.toMillis(20) + TimeUnit.MINUTES.toMillis(5);
        DailyJob.schedule(new JobRequest.Builder(TEMPERATURE_JOB).setUpdateCurrent(true), startMs, endMs);
    }

    public static void cancelTemperatureJob() {
        JobManager.instance().cancelAllForTag(TEMPERATURE_JOB);
    }

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        NotificationHelper.startTemperatureNotificationService(getContext());
        return DailyJobResult.SUCCESS;
    }
}
