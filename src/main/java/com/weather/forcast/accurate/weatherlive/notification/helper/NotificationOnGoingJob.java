/*
 * Runs a periodic job through the android-job library that restarts the ongoing notification
 * service on each run. Scheduling with update-current replaces any pending request under the same
 * tag, and cancelJob removes every job with that tag.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

public class NotificationOnGoingJob extends Job {

    public static final String TAG_ONGOING_JOB = "ongoing_notification";

    public static void scheduleRefreshOngoingNotification() {
        // One-hour period with a five-minute flex window, so each run may start up to five minutes
        // before the period ends.
        new JobRequest.Builder(TAG_ONGOING_JOB)
                .setPeriodic(TimeUnit.HOURS.toMillis(1), TimeUnit.MINUTES.toMillis(5))
                .setUpdateCurrent(true)
                .build()
                .schedule();
    }

    public static void cancelJob() {
        JobManager.instance().cancelAllForTag(TAG_ONGOING_JOB);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        NotificationHelper.startOngoingNotificationService(getContext());
        return Result.SUCCESS;
    }
}
