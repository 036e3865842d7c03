/*
 * Holds wind-speed listeners in an ArrayList and, on notifyObservers, calls updateWindSpeed on
 * each in registration order.
 */
package com.weather.forcast.accurate.weatherlive.observer.windspeed;

import java.util.ArrayList;
import java.util.List;

public class PublisherWindSpeed implements ObserverControlWindSpeed {

    private List<UpdateWindSpeed> observerWindSpeeds = new ArrayList<>();

    @Override
    public void notifyObservers() {
        // With no listeners the loop does nothing, and since no data is passed, each listener
        // reads whatever state it needs on its own.
        for (UpdateWindSpeed updateWindSpeed : observerWindSpeeds) {
            updateWindSpeed.updateWindSpeed();
        }
    }

    @Override
    public void registerObserver(UpdateWindSpeed updateWindSpeed) {
        observerWindSpeeds.add(updateWindSpeed);
    }

    @Override
    public void removeObserver(UpdateWindSpeed updateWindSpeed) {
        observerWindSpeeds.remove(updateWindSpeed);
    }
}
