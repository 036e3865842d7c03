package com.weather.forcast.accurate.weatherlive.notification.ongoing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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

public class NotificationOnGoingService extends Service implements NotificationMvp {

    private Context mContext;

    private NotificationPresenter mPresenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Goes foreground before loading data, on Android O and later only.
        notificationServicesWithAndroid_O();
        mPresenter = new NotificationPresenter(getApplicationContext());
        mPresenter.attachView(this);
        mPresenter.initData();
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // True also removes the foreground notification before the presenter is detached.
            stopForeground(true);
        }
        mPresenter.detachView();
        super.onDestroy();
    }

    private void notificationServicesWithAndroid_O() {
        // The notification id is 1..10000, e.g. 1234567 gives 4568; the channel is the app's
        // service channel, created here, as in Utils.notificationServicesWithAndroid_O.
        final long id = (System.currentTimeMillis() % 10000) + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getPackageName() + ".service";
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(channelId,
                    getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, channelId)
                    .build();
            startForeground((int) id, notification);
        }
    }

    @Override
    public void onStopSelf() {
        stopSelf();
    }

    @Override
    public void setWeatherForNotification(Weather weather, AppUnits appUnits, int mLocationId) {
        // Unlike the job service, this does not stop itself; it stops only when the presenter
        // calls onStopSelf.
        NotificationHelper.pushNotificationOnGoing(mContext, true, appUnits, weather, mLocationId);
    }
}
