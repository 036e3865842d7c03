/*
 * Launches StartActivity with the launcher's own intent and checks both ways it reaches the main
 * screen. launch runs the activity through setup, so the policy panel's visibility can be read at
 * once. assertMainOpensOnce then waits for the activity to finish, takes the first started
 * activity from the shadow's queue and checks that the queue stays empty a second later.
 * Permissions are granted before launch, because the panel is checked right after the activity
 * starts.
 */
package com.weather.forcast.accurate.weatherlive.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash from the launcher: the location policy panel until next is pressed, or the countdown
 * at once when location is allowed; either way the main screen opens once.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void withoutPermissionThePanelWaitsForNextThenTheMainScreenOpensOnce() {
        StartActivity start = launch();
        View panel = start.findViewById(R.id.view_policy_location);
        assertTrue(panel.isShown());
        Device.run(1000);
        // getNextStartedActivity removes what it returns, so null here means nothing was started
        // while the panel waited.
        assertNull(shadowOf(Device.app()).getNextStartedActivity());

        start.findViewById(R.id.btn_next_permission).performClick();
        assertFalse(panel.isShown());
        assertMainOpensOnce(start);
        // The remote config fetch failed (no config server): the default source stays AccuWeather.
        assertEquals(1, MyRemoteServer.getDefaultTypeDataSource());
    }

    @Test
    public void withPermissionTheCountdownRunsAtOnce() {
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StartActivity start = launch();
        assertFalse(start.findViewById(R.id.view_policy_location).isShown());
        assertMainOpensOnce(start);
    }

    private static StartActivity launch() {
        Intent launch = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    private static void assertMainOpensOnce(StartActivity start) {
        // runUntil returns false if the splash is not finishing within 5000 ms, and the assertion
        // then fails.
        assertTrue(Device.runUntil(start::isFinishing, 5000));
        assertEquals(MainActivity.class.getName(), shadowOf(Device.app()).getNextStartedActivity().getComponent().getClassName());
        // A further second with nothing queued rules out a second start of MainActivity.
        Device.run(1000);
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }
}
