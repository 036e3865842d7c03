/*
 * Keys and values for the intent extras sent to NotificationService: a push marker, and a type
 * naming the daily, temperature or precipitation notification.
 */
package com.weather.forcast.accurate.weatherlive.notification.helper;

public interface NotificationKeys {
    String KEY_PUSH_NOTIFICATION = "KEY_PUSH_NOTIFICATION";
    String KEY_NOTIFICATION_TYPE = "KEY_NOTIFICATION_TYPE";

    /*Type*/
    String NOTIFICATION_TYPE_DAILY = "NOTIFICATION_TYPE_DAILY";
    String NOTIFICATION_TYPE_TEMPERATURE = "NOTIFICATION_TYPE_TEMPERATURE";
    String NOTIFICATION_TYPE_PRECIPITATION = "NOTIFICATION_TYPE_PRECIPITATION";
}
