package com.weather.forcast.accurate.weatherlive.jobs;

import static org.junit.Assert.assertTrue;

import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A saved place, its weather loaded from the stand-in servers and saved the way the main screen
 * loads a place.
 */
public final class SavedPlaces {
    private SavedPlaces() {
    }

    public static Weather load(String name, double latitude, double longitude) {
        Address address = new Address();
        address.setId(System.currentTimeMillis());
        address.formatted_address = name;
        address.latitude = latitude;
        address.longitude = longitude;
        AtomicReference<Weather> loaded = new AtomicReference<>();
        new WeatherDataProvider(Device.app()).loadDataWithSource(address, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable e) {
                throw new AssertionError("weather load failed", e);
            }

            @Override
            public void onNext(Weather weather) {
                loaded.set(weather);
            }

            @Override
            public void onComplete() {
            }
        });
        assertTrue("weather loaded", Device.runUntil(() -> loaded.get() != null, 20000));
        return loaded.get();
    }
}
