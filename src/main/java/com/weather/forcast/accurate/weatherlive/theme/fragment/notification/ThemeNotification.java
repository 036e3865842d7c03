/*
 * One notification theme entry: a preview resource value and a checked-position field, both set
 * directly.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.notification;

public class ThemeNotification {
    public int previewNotification;
    public int isCheckedPosition;

    public ThemeNotification() {

    }

    public ThemeNotification(int previewNotification) {
        this.previewNotification = previewNotification;
    }
}
