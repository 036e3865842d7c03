/*
 * Maps job tags to new job instances. Both daily tags share NotificationDailyJob, and any unknown
 * tag returns null.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class MyJobCreator implements JobCreator {
    @Override
    public Job create(@NonNull String tag) {
        switch (tag) {
            case NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION:
            case NotificationDailyJob.TAG_DAILY_AFTERNOON_NOTIFICATION:
                return new NotificationDailyJob();

            // These tags are literals and must match, character for character, the tags used when
            // these jobs are scheduled.
            case "ongoing_notification":
                return new NotificationOnGoingJob();

            case "Temperature_Notification_Job":
                return new NotificationTemperatureJob();

            case "precipitation_notification":
                return new NotificationPrecipitationJob();
            default:
                return null;
        }
    }
}
