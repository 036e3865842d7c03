/*
 * Declares the contract for a publisher that notifies registered icon-update listeners.
 */
package com.weather.forcast.accurate.weatherlive.observer.icon;

public interface ObserverIcon {
    void notifyObservers();

    void registerObserver(UpdateIcon updateIcon);

    void removeObserver(UpdateIcon updateIcon);
}
