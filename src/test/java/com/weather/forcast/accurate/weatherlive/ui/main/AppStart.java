package com.weather.forcast.accurate.weatherlive.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.ui.main.adapter.MainPagerAdapter;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * For the tests that go through the main screen: a place saved the way the search screen saves
 * it, the app started from its launcher activity up to the main screen, the screens it starts
 * next, and what a page of it shows.
 */
public final class AppStart {
    private static final List<ActivityController<MainActivity>> STARTED = new ArrayList<>();

    private AppStart() {
    }

    /**
     * Builds the place as SearchPlaceHelper.addAddress does and loads and saves its weather with
     * the chosen source as SearchPresenter does; the weather the server gave.
     */
    public static Weather savePlace(String name, double latitude, double longitude) {
        Address address = new Address();
        address.formatted_address = name;
        address.isCurrentAddress = false;
        address.latitude = latitude;
        address.longitude = longitude;
        address.setId(System.currentTimeMillis());
        Weather[] saved = new Weather[1];
        new WeatherDataProvider(Device.app()).loadDataWithSource(address, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Weather weather) {
                saved[0] = weather;
            }

            @Override
            public void onComplete() {
            }
        });
        assertTrue(Device.runUntil(() -> saved[0] != null, 20000));
        return saved[0];
    }

    /**
     * Starts the launcher activity, goes past the location policy panel when it shows, and starts
     * the main screen the splash asks for.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> launch() {
        Intent launch = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launch).setup();
        View next = start.get().findViewById(R.id.btn_next_permission);
        if (next.isShown()) {
            next.performClick();
        }
        Object[] main = new Object[1];
        assertTrue(Device.runUntil(() -> (main[0] = Device.startNext()) != null, 10000));
        STARTED.add((ActivityController<MainActivity>) main[0]);
        return (ActivityController<MainActivity>) main[0];
    }

    /**
     * Closes the main screens a test started and leaves open, as the user leaving the app would,
     * so that nothing of them runs on into the next test.
     */
    public static void closeAll() {
        for (ActivityController<MainActivity> screen : STARTED) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /**
     * The app started from its launcher activity with location allowed earlier, up to the main
     * screen showing the weather of the device's place (Paris); the themes intro was seen before,
     * so no dialog comes in between.
     */
    public static MainActivity open() throws Exception {
        StandInServers.start();
        Device.startProviders();
        Device.setLocation(48.8566, 2.3522);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferencesHelper.getInstances().setBooleanSPR("SHOW_DIALOG_INTRO_THEMES", true, Device.app());
        MainActivity main = launch().get();
        assertTrue(Device.runUntil(() -> placeName(main).length() > 0, 60000));
        return main;
    }

    /**
     * Starts the activities the app asks for, as the system does, until one of the given type runs.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Object[] started = new Object[1];
        assertTrue(type.getSimpleName() + " started", Device.runUntil(() -> {
            ActivityController<? extends Activity> controller = Device.startNext();
            if (controller != null && type.isInstance(controller.get())) {
                started[0] = controller.get();
            }
            return started[0] != null;
        }, 30000));
        return type.cast(started[0]);
    }

    static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.viewpager_weather_main);
    }

    static String placeName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_address_main)).getText().toString();
    }

    /**
     * The lines of text the page at the position shows.
     */
    static List<String> page(MainActivity activity, int position) {
        View view = ((MainPagerAdapter) pager(activity).getAdapter()).getItem(position).getView();
        return Arrays.asList((view == null ? "" : Device.texts(view)).split("\n"));
    }

    /**
     * The current temperature as the page writes it in °C: rounded, 0 to 9 with a leading zero.
     */
    static String temperature(Weather weather) {
        long value = Math.round(weather.getCurrently().getTemperature());
        return (value >= 0 && value < 10 ? "0" : "") + value;
    }
}
