/*
 * Contract for a publisher that registers, removes and notifies wind-speed listeners.
 */
package com.weather.forcast.accurate.weatherlive.observer.windspeed;

public interface ObserverControlWindSpeed {
    void notifyObservers();

    void registerObserver(UpdateWindSpeed updateWindSpeed);

    void removeObserver(UpdateWindSpeed updateWindSpeed);
}
