/*
 * Holds nine public boolean flags, each initialized to true, so a new instance has every flag set
 * until a caller clears one; Serializable lets the whole set be passed or stored as one object.
 */
package com.weather.forcast.accurate.weatherlive.data.model;

import java.io.Serializable;

public class AppFeatures implements Serializable {
    public boolean isDetails = true;
    public boolean isNextHours = true;
    public boolean isNextDaily = true;
    public boolean isChangePrecipitation = true;
    public boolean isAirQuality = true;
    public boolean isSun = true;
    public boolean isMoonPhase = true;
    public boolean isWind = true;
    public boolean isRadar = true;
}
