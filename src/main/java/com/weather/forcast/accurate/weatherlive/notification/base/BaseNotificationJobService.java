/*
 * Abstract JobService base for notification work. Each started job creates a NotificationPresenter
 * on the application context, attaches this service as its view and calls initData. Subclasses
 * build the notification in setWeatherDataNotification.
 */
package com.weather.forcast.accurate.weatherlive.notification.base;

import android.app.Notification;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public abstract class BaseNotificationJobService extends JobService implements NotificationMvp {
    private Context mContext;
    private NotificationPresenter mPresenter;

    @Override
    public boolean onStartJob(final JobParameters params) {
        mContext = this;

        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
        // Returning false tells the system the job is done when this method returns. No
        // jobFinished call follows, even if the presenter is still working.
        return false;
    }

    private void notificationServicesWithAndroid_O() {
        int notifyID = (int) (System.currentTimeMillis() % 10000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(this, notifyID + "")
                    .build();
            startForeground(notifyID, notification);
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // False asks the system not to reschedule the job after it is stopped.
        return false;
    }

    public abstract void setWeatherDataNotification(Weather weather, AppUnits setting);

}
