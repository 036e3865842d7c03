/*
 * Contract for a publisher that registers, removes and notifies unit-change listeners.
 */
package com.weather.forcast.accurate.weatherlive.observer.units;

public interface ObserverControlUnit {
    void notifyObservers();

    void registerObserver(UpdateUnits updateUnit);

    void removeObserver(UpdateUnits updateUnit);
}
