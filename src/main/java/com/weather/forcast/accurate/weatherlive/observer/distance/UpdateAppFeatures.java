/*
 * Callback that PublisherAppFeature invokes on each registered observer from notifyObservers.
 */
package com.weather.forcast.accurate.weatherlive.observer.distance;

public interface UpdateAppFeatures {

    void updateAppFeatures();

}
