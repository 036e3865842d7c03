/*
 * Contract for a subject that keeps UpdateAppFeatures observers and notifies them.
 */
package com.weather.forcast.accurate.weatherlive.observer.distance;

public interface ObserverControlAppFeatures {

    void registerObserver(UpdateAppFeatures observer);

    void removeObserver(UpdateAppFeatures observer);

    void notifyObservers();
}
