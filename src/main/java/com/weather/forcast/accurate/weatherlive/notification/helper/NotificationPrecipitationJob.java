/*
 * Runs a periodic job that starts the precipitation notification service on each run, with a
 * randomized period chosen at scheduling time. Rescheduling replaces the pending request under the
 * same tag, and cancelJob removes all jobs with it.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationPrecipitationJob extends Job {

    public static final String TAG_PRECIPITATION_NOTIFICATION_JOB = "precipitation_notification";

    public static void schedulePrecipitationNotification() {
        int max = 60;

        Random random = new Random();

        // nextInt(60) yields 0 to 59, so the period falls between 240 and 299 minutes; for
        // example, a draw of 17 gives a 257-minute period.
        int randomNumber = random.nextInt(max) + 240;

        new JobRequest.Builder(TAG_PRECIPITATION_NOTIFICATION_JOB)
                .setPeriodic(TimeUnit.MINUTES.toMillis(randomNumber), TimeUnit.MINUTES.toMillis(5))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_PRECIPITATION_NOTIFICATION_JOB);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        NotificationHelper.startPrecipitationNotificationService(getContext());
        return Result.SUCCESS;
    }
}
