/*
 * Runs as a WorkManager job that, once it fires, asks NewsDataPresenter to prepare weather and
 * acts as the presenter's view to receive showNews. scheduleTodayNews cancels earlier jobs with
 * the same tag, then enqueues a single one-time request under a unique name that replaces any
 * pending one. The request is delayed either until the next 05:00 or by a full day, and it is held
 * until the device is charging. Each successful run schedules the next one a day later, which
 * makes a daily chain.
 */
package com.weather.forcast.accurate.weatherlive.todays.data;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.todays.view.NewsActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class NewsWork extends Worker implements NewsDataMvp {


    private NewsDataPresenter mPresenter;
    public static final String WORK_NEW = "WORK_NEW";

    public NewsWork(@NonNull Context context,
                    @NonNull WorkerParameters params) {
        super(context, params);
    }

    public static void cancelNewsJob(Context context) {
        WorkManager workManager = getWorkManager(context);
        if (workManager == null) {
            return;
        }
        workManager.cancelAllWorkByTag(WORK_NEW);
    }

    /**
     * Returns the delay in milliseconds until the next hour:minute. For example, at 03:00 a 05:00
     * target gives two hours, while at 06:00 the same-day 05:00 has passed, so it rolls one day
     * forward and gives 23 hours.
     */
    private static long getLongTimeExact(int hour, int minute) {
        long timePeriod = 0;
        long timeCurrent = Calendar.getInstance().getTimeInMillis();

        Calendar calendarFute = Calendar.getInstance();
        calendarFute.set(Calendar.HOUR_OF_DAY, hour);
        calendarFute.set(Calendar.MINUTE, minute);
        long timeFute = calendarFute.getTimeInMillis();
        timePeriod = timeFute - timeCurrent;
        if (timePeriod > 0) {
            return timePeriod;
        }
        calendarFute.set(Calendar.DAY_OF_MONTH, calendarFute.get(Calendar.DAY_OF_MONTH) + 1);

        return calendarFute.getTimeInMillis() - timeCurrent;
    }

    /**
     * Returns null when WorkManager can neither be fetched nor initialized with a default
     * configuration, and callers then skip their work.
     */
    private static WorkManager getWorkManager(Context context) {
        WorkManager workManager = null;
        try {
            workManager = WorkManager.getInstance(context);
        } catch (Throwable ignored) {
        }

        if (workManager == null) {
            try {
                WorkManager.initialize(context, new Configuration.Builder().build());
                workManager = WorkManager.getInstance(context);
            } catch (Throwable ignored) {
            }
        }
        return workManager;
    }

    public static void scheduleTodayNews(Context context, boolean today) {
        cancelNewsJob(context);
        long timeStart = 0;
        // doWork passes true, so the next run comes a full day after this one instead of at the
        // next 05:00.
        if (today) {
            timeStart = TimeUnit.HOURS.toMillis(24);
        } else timeStart = getLongTimeExact(5, 0);

        Constraints constraints = new Constraints.Builder()
                .setRequiresCharging(true)
                .build();

        OneTimeWorkRequest request = new OneTimeWorkRequest
                .Builder(NewsWork.class)
                .setInitialDelay(timeStart, TimeUnit.MILLISECONDS)
                .setConstraints(constraints)
                .addTag(WORK_NEW)
                .build();

        WorkManager workManager = getWorkManager(context);
        if (workManager == null) {
            return;
        }
        workManager.enqueueUniqueWork(WORK_NEW, ExistingWorkPolicy.REPLACE, request);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            mPresenter = new NewsDataPresenter(getApplicationContext());
            mPresenter.attachView(this);
            mPresenter.initData();


            // Reached only if initData did not throw; an exception skips rescheduling and ends the
            // chain until scheduleTodayNews is called again.
            scheduleTodayNews(getApplicationContext(), true);
            return Result.success();
        } catch (Exception e) {
            return Result.failure();
        }
    }

    @Override
    public void onStopped() {
        super.onStopped();
        DebugLog.logd("onStopped");
        mPresenter.detachView();

    }

    @Override
    public void showNews(long addressId) {
        // On Android 10 and later the activity intent is not requested at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            NewsActivity.getStartIntent(getApplicationContext(), addressId);
        }
    }
}
