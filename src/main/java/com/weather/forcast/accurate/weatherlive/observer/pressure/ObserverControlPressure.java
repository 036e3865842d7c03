/*
 * Contract for a publisher that registers, removes and notifies pressure-update listeners.
 */
package com.weather.forcast.accurate.weatherlive.observer.pressure;

public interface ObserverControlPressure {
    void notifyObservers();

    void registerObserver(UpdatePressure updatePressure);

    void removeObserver(UpdatePressure updatePressure);
}
