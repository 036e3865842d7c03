/*
 * Schedules news checks as daily jobs with the android-job library, in two windows registered
 * under separate tags: 05:00 to 05:05 and 17:00 to 17:05. When either window fires, onRunDailyJob
 * asks WeatherNewsHelper whether news may be shown and, if so, enqueues GetNewsDataService. The
 * service then does the actual loading.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evernote.android.job.DailyJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.weather.forcast.accurate.weatherlive.todays.WeatherNewsHelper;

import java.util.concurrent.TimeUnit;

public class NewsJob extends DailyJob {


    public static final String NEWS_JOB_AFTERNOON = "NEWS_JOB_AFTERNOON";
    public static final String NEWS_JOB = "News_Job";
    private static final int JOB_NEWS_ID = 1140;

    @NonNull
    @Override
    protected DailyJobResult onRunDailyJob(@NonNull Params params) {
        checkAndShowWeatherNews(getContext());
        // SUCCESS is returned in every case, including when nothing is enqueued or enqueuing
        // fails.
        return DailyJobResult.SUCCESS;
    }

    public void checkAndShowWeatherNews(Context mContext) {
        Intent intent = new Intent(mContext, GetNewsDataService.class);
        if (WeatherNewsHelper.canShowWeatherNews(mContext)) {
            try {
                // Any exception from enqueuing is printed and swallowed, so it never reaches the
                // job result.
                GetNewsDataService.enqueueWork(mContext, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void scheduleNewsMorning() {
        // Both bounds are milliseconds after midnight: 5 h is 18,000,000 ms and 5 h 5 min is
        // 18,300,000 ms.
        Long startTime = TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(0);
        Long endTime = TimeUnit.HOURS.toMillis(5) + TimeUnit.MINUTES.toMillis(5);

        JobRequest.Builder builder = new JobRequest.Builder(NEWS_JOB)
                .setUpdateCurrent(true);
        schedule(builder, startTime, endTime);
    }

    public static void scheduleNewsAfternoon() {
        Long startTime = TimeUnit.HOURS.toMillis(17);
        Long endTime = TimeUnit.HOURS.toMillis(17) + TimeUnit.MINUTES.toMillis(5);
        JobRequest.Builder builder = new JobRequest.Builder(NEWS_JOB_AFTERNOON)
                .setUpdateCurrent(true);
        schedule(builder, startTime, endTime);
    }

    public void cancelNewsJob() {
        // Only the NEWS_JOB tag is cancelled, so a request scheduled under NEWS_JOB_AFTERNOON
        // stays in place.
        JobManager.instance().cancelAllForTag(NEWS_JOB);
    }
}
