/*
 * List-backed subject that keeps observers in registration order and calls each one's
 * updateAppFeatures in that order.
 */
package com.weather.forcast.accurate.weatherlive.observer.distance;

import java.util.ArrayList;
import java.util.List;

public class PublisherAppFeature implements ObserverControlAppFeatures {

    private List<UpdateAppFeatures> _observer;

    public PublisherAppFeature() {
        _observer = new ArrayList<>();
    }

    @Override
    public void registerObserver(UpdateAppFeatures observer) {
        // Duplicates are not checked, so registering an observer twice gives it two calls per
        // notification.
        _observer.add(observer);
    }

    @Override
    public void removeObserver(UpdateAppFeatures observer) {
        // Removes only the first matching entry.
        _observer.remove(observer);
    }

    @Override
    public void notifyObservers() {
        for (UpdateAppFeatures updateAppFeatures : _observer) {
            updateAppFeatures.updateAppFeatures();
        }
    }
}
