package com.weather.forcast.accurate.weatherlive.ui.lockscreen.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.LockScreenActivity;

/**
 * Started by WeatherUtils.startScreenStateService while the lock-screen setting is on. Screen
 * on/off broadcasts reach only receivers registered at run time, so this service keeps one
 * registered for as long as it lives.
 */
public class ScreenStateService extends Service {

    private BroadcastReceiver mScreenStateReceiver;

    /**
     * Opens the lock screen when the screen goes off (so it is shown first when the screen comes
     * on again) and when it comes on, while the setting is still on.
     */
    public static class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (new DatabaseHelper(context).isLockScreen()) {
                context.startActivity(LockScreenActivity.getStartIntent(context));
            }
        }
    }

    /**
     * Registers a new receiver for the screen going off and on, and returns it for unregistering.
     */
    public static BroadcastReceiver registerScreenStateReceiver(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        BroadcastReceiver receiver = new ScreenStateReceiver();
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mScreenStateReceiver = registerScreenStateReceiver(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Restarted by the system after a kill, so the receiver comes back.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mScreenStateReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
