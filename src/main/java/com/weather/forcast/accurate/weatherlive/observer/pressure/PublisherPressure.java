/*
 * Holds pressure listeners in an ArrayList and, on notifyObservers, calls updatePressure on each
 * in the order they were registered.
 */
package com.weather.forcast.accurate.weatherlive.observer.pressure;

import java.util.ArrayList;
import java.util.List;

public class PublisherPressure implements ObserverControlPressure {

    private List<UpdatePressure> observerPressures = new ArrayList<>();

    @Override
    public void notifyObservers() {
        for (UpdatePressure updatePressure : observerPressures) {
            updatePressure.updatePressure();
        }
    }

    @Override
    public void registerObserver(UpdatePressure updatePressure) {
        observerPressures.add(updatePressure);
    }

    @Override
    public void removeObserver(UpdatePressure updatePressure) {
        // Removes only the first matching entry by equals, so a listener added twice stays
        // registered once.
        observerPressures.remove(updatePressure);
    }
}
