/*
 * Contract for a publisher that registers, removes and notifies temperature-update listeners.
 */
package com.weather.forcast.accurate.weatherlive.observer.temperature;

public interface ObserverControlTemperature {
    void notifyObservers();

    void registerObserver(UpdateTemperature updateTemperature);

    void removeObserver(UpdateTemperature updateTemperature);
}
