/*
 * Serializable holder for an int icon and a title; the constructor sets only the icon.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import java.io.Serializable;

public class IconSet implements Serializable {
    public int icon;
    public String title;

    public IconSet(int icon) {
        this.icon = icon;
    }
}
