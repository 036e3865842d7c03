/*
 * Holds icon-update listeners in an ArrayList and, on notifyObservers, calls updateIcon on each in
 * the order they were registered.
 */
package com.weather.forcast.accurate.weatherlive.observer.icon;

import java.util.ArrayList;
import java.util.List;

public class PublisherIcon implements ObserverIcon {

    private List<UpdateIcon> observerIcon = new ArrayList<>();

    @Override
    public void notifyObservers() {
        for (UpdateIcon updateIcon : observerIcon) {
            updateIcon.updateIcon();
        }
    }

    @Override
    public void registerObserver(UpdateIcon updateIcon) {
        // There is no duplicate check, so registering the same listener twice means two calls per
        // notify.
        observerIcon.add(updateIcon);
    }

    @Override
    public void removeObserver(UpdateIcon updateIcon) {
        observerIcon.remove(updateIcon);
    }
}
