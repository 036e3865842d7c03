/*
 * Started service that shows the ongoing weather notification. onCreate first puts the service in
 * the foreground, then creates a presenter, attaches itself and loads data. The presenter returns
 * weather through setWeatherForNotification and stops the service through onStopSelf. On Android O
 * and later, onDestroy leaves the foreground state and removes that notification before detaching
 * the view.
 */
package com.weather.forcast.accurate.weatherlive.notification.ongoing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationMvp;
import com.weather.forcast.accurate.weatherlive.notification.base.NotificationPresenter;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;
import com.weather.forcast.accurate.weatherlive.utils.Utils;

public class NotificationOnGoingService extends Service implements NotificationMvp {

    private Context mContext;

    private NotificationPresenter mPresenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; it returns no binder, so clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Runs before the presenter is created, so the foreground step is not held up by data
        // loading.
        notificationServicesWithAndroid_O();
        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification that was shown while the service was in
            // the foreground.
            stopForeground(true);
        }
        mPresenter.detachView();
        super.onDestroy();
    }

    private void notificationServicesWithAndroid_O() {
        // Goes foreground on the app's service channel, which the helper creates first.
        Utils.notificationServicesWithAndroid_O(this);
    }

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int mLocationId) {
        NotificationHelper.pushNotificationOnGoing(mContext, true, appUnits, weather, mLocationId);
    }
}
