package com.weather.forcast.accurate.weatherlive.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app started from its launcher activity up to the main screen showing the weather of the
 * device's place (Paris), location allowed, for tests that go on from the main screen.
 */
public final class MainScreenStart {
    private MainScreenStart() {
    }

    public static MainActivity open() throws Exception {
        StandInServers.start();
        Device.startProviders();
        Device.setLocation(48.8566, 2.3522);
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The themes intro, timed on the first start, was seen before: no dialog comes in between.
        PreferencesHelper.getInstances().setBooleanSPR("SHOW_DIALOG_INTRO_THEMES", true, Device.app());
        Robolectric.buildActivity(StartActivity.class).setup();
        MainActivity main = next(MainActivity.class);
        TextView place = main.findViewById(R.id.tv_address_main);
        assertTrue(Device.runUntil(() -> place.getText().length() > 0, 60000));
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
}
