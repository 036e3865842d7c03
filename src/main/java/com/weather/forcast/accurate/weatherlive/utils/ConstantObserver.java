/*
 * Holds one process-wide instance each of the feature, unit and icon publishers, created when the
 * class loads and shared by all code that reads these static fields.
 */
package com.weather.forcast.accurate.weatherlive.utils;

import com.weather.forcast.accurate.weatherlive.observer.distance.PublisherAppFeature;
import com.weather.forcast.accurate.weatherlive.observer.icon.PublisherIcon;
import com.weather.forcast.accurate.weatherlive.observer.units.PublisherUnit;

public class ConstantObserver {
    public static PublisherAppFeature publisherAppFeature = new PublisherAppFeature();
    public static PublisherUnit publisherUnit = new PublisherUnit();
    public static PublisherIcon publisherIcon = new PublisherIcon();

}
