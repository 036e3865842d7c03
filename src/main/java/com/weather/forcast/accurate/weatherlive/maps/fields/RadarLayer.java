/*
 * Describes one selectable radar layer: its title, a type that is compared case-insensitively, and
 * the resource ids of its idle and active icons.
 */
package com.weather.forcast.accurate.weatherlive.maps.fields;

public class RadarLayer {
    public String title ="";
    public String type ="";
    public int icon = 0;
    public int iconActive = 0;

    public RadarLayer(String title, String type, int icon, int iconActive) {
        this.title = title;
        this.type = type;
        this.icon = icon;
        this.iconActive = iconActive;
    }
}
