/*
 * Abstract JobIntentService base that passes presenter callbacks on. setWeatherForNotification
 * drops currentIndex and hands the weather and units to the subclass's setWeatherDataNotification,
 * and onStopSelf stops the service. onDestroy detaches the presenter only when one is set.
 */
package com.weather.forcast.accurate.weatherlive.notification.base;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

public abstract class BaseNotificationService extends JobIntentService implements NotificationMvp {

    private Context mContext;
    /**
     * Fixed job id passed with every enqueueWork call made through this class. JobIntentService
     * groups queued work for a service under the id it is enqueued with.
     */
    private static final int JOB_ID = 8889;
    private NotificationPresenter mPresenter;

    public static void enqueueWork(Context context, Class<?> cls, Intent work) {
        enqueueWork(context, cls, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so getContext returns null until the service has been created.
        mContext = this;

    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits setting, int currentIndex) {
        setWeatherDataNotification(weather, setting);
    }

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        // The null check lets the service be destroyed safely even if no presenter was ever set.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void setWeatherDataNotification(Weather weather, AppUnits setting);

}
