/*
 * Broadcast receiver that ignores the intent's contents and, on every broadcast, asks
 * NotificationHelper to refresh the notification's remote views.
 */
package com.weather.forcast.accurate.weatherlive.notification.ongoing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationHelper;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationHelper.updateRemoteVies();
    }
}
