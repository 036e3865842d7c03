/*
 * Platform JobService that refreshes the ongoing notification. Each started job creates a
 * presenter, attaches itself as the view and asks it to load data. The presenter hands weather
 * back through setWeatherForNotification and signals completion through onStopSelf, which finishes
 * the job with the stored parameters. Returning true from onStartJob keeps the job open until that
 * happens.
 */
package com.weather.forcast.accurate.weatherlive.notification.ongoing;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationMvp;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationPresenter;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;

@RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
public class NotificationOnGoingJobService extends JobService implements NotificationMvp {

    private NotificationPresenter mPresenter;

    private Context mContext;

    private JobParameters mParams;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // Stored so onStopSelf can later finish this exact job.
        mParams = params;
        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // The system calls this when it stops the job before it has finished; the view is
        // detached, and returning true asks the scheduler to run the job again.
        mPresenter.detachView();
        return true;
    }

    @Override
    public void onStopSelf() {
        // A job ends by telling the scheduler that its work is done.
        jobFinished(mParams, false);
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int mLocationId) {
        // Pushes the ongoing notification; the presenter then calls onStopSelf, which ends the job.
        NotificationHelper.pushNotificationOnGoing(mContext, true, appUnits, weather, mLocationId);
    }
}
