/*
 * Serializable value pairing a preview drawable id with an optional widget class; the one-argument
 * constructor leaves the class null.
 */
package com.weather.forcast.accurate.weatherlive.theme;

import java.io.Serializable;

public class ThemeWidgets implements Serializable {

    public Class<?> clazz;
    public int thumbnailWidget;

    public ThemeWidgets(Class<?> mClass, int thumbnailWidget) {
        this.clazz = mClass;
        this.thumbnailWidget = thumbnailWidget;
    }

    public ThemeWidgets(int thumbnailWidget) {
        this.thumbnailWidget = thumbnailWidget;
    }
}
