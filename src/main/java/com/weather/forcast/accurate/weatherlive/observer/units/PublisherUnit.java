/*
 * Holds unit listeners in an ArrayList and, on notifyObservers, calls updateUnit on each in
 * registration order.
 */
package com.weather.forcast.accurate.weatherlive.observer.units;

import java.util.ArrayList;
import java.util.List;

public class PublisherUnit implements ObserverControlUnit {

    /**
     * Each publisher instance owns its own list, so listeners registered on one instance are not
     * notified by another.
     */
    private List<UpdateUnits> observerUpdateUnits = new ArrayList<>();

    @Override
    public void notifyObservers() {
        for (UpdateUnits updateUnits : observerUpdateUnits) {
            updateUnits.updateUnit();
        }
    }

    @Override
    public void registerObserver(UpdateUnits updateUnit) {
        observerUpdateUnits.add(updateUnit);
    }

    @Override
    public void removeObserver(UpdateUnits updateUnit) {
        observerUpdateUnits.remove(updateUnit);
    }
}
