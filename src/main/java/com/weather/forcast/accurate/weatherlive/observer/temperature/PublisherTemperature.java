/*
 * Holds temperature listeners in an ArrayList and, on notifyObservers, calls updateTemperature on
 * each in registration order.
 */
package com.weather.forcast.accurate.weatherlive.observer.temperature;

import java.util.ArrayList;
import java.util.List;

public class PublisherTemperature implements ObserverControlTemperature {

    private List<UpdateTemperature> observerTemperatures = new ArrayList<>();

    @Override
    public void notifyObservers() {
        // Registering or removing a listener from inside a callback changes the list mid-loop, so
        // the ArrayList iterator throws ConcurrentModificationException.
        for (UpdateTemperature updateTemperature : observerTemperatures) {
            updateTemperature.updateTemperature();
        }
    }

    @Override
    public void registerObserver(UpdateTemperature updateTemperature) {
        observerTemperatures.add(updateTemperature);
    }

    @Override
    public void removeObserver(UpdateTemperature updateTemperature) {
        observerTemperatures.remove(updateTemperature);
    }

}
