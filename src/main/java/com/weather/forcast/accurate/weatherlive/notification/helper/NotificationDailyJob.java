/*
 * Schedules and runs daily notification jobs at a chosen time of day. Each scheduling method turns
 * hour and minute into a five-minute window in milliseconds after midnight. That window goes to
 * DailyJob.schedule with setUpdateCurrent, so a new request for the same tag replaces the pending
 * one. When the job fires, it starts the daily notification service and reports success.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import androidx.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationDailyJob extends DailyJob {
    public static final String TAG_DAILY_MORNING_NOTIFICATION = "TAG_DAILY_MORNING_NOTIFICATION";
    public static final String TAG_DAILY_AFTERNOON_NOTIFICATION = "TAG_DAILY_AFTERNOON_NOTIFICATION";

    @Override
    @NonNull
    protected DailyJobResult onRunDailyJob(@NonNull Job.Params params) {
        NotificationHelper.startDailyNotificationService(getContext());
        return DailyJobResult.SUCCESS;
    }

    public static void notification(int hour, int minute, String tag) {
        // Example: hour 8, minute 30 gives a start of 28,800,000 + 1,800,000 = 30,600,000 ms, and
        // the end below is 30,900,000 ms.
        final long startMills = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute);
        // The modulo wraps the end past midnight. For 23:58 the start is 86,280,000 ms, and the
        // end is 86,580,000 mod 86,400,000 = 180,000 ms, which is 00:03.
        final long endMills = (TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute + 5))
                % TimeUnit.DAYS.toMillis(1);
        schedule(new JobRequest.Builder(tag)
                .setUpdateCurrent(true), startMills, endMills);
    }

    public static void scheduleDailyNotificationMorning(int hour, int minute) {
        final long startMills = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute);
        // This end has no modulo by a day, so for 23:58 it stays at 86,580,000 ms.
        final long endMills = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute + 5);
        schedule(new JobRequest.Builder(TAG_DAILY_MORNING_NOTIFICATION)
                .setUpdateCurrent(true), startMills, endMills);
    }

    public static void scheduleDailyNotificationAfterNoon(int hour, int minute) {
        final long startMills = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute);
        final long endMills = (TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute + 5))
                % TimeUnit.DAYS.toMillis(1);
        schedule(new JobRequest.Builder(TAG_DAILY_AFTERNOON_NOTIFICATION)
                .setUpdateCurrent(true), startMills, endMills);
    }

    /**
     * Cancels both fixed tags together; a job scheduled through notification with any other tag is
     * left in place.
     */
    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_DAILY_MORNING_NOTIFICATION);
        JobManager.instance().cancelAllForTag(TAG_DAILY_AFTERNOON_NOTIFICATION);
    }
}
