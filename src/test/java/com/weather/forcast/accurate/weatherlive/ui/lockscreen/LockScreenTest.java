/*
 * Tests of the lock-screen weather under a shadowed job scheduler that lets job 1425 be started by
 * hand. The first test saves two places, turns the switch on, runs the job, and sends screen-off
 * broadcasts with the switch on and then off. The second opens the lock screen after all stored
 * weather is deleted. The third starts and stops the screen-state service and counts its
 * registered receivers.
 */
package com.weather.forcast.accurate.weatherlive.ui.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;
import com.weather.forcast.accurate.weatherlive.host.ScheduledJobs;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.lockscreen.services.ScreenStateService;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

/**
 * Lock-screen weather: the Settings switch starts job 1425, whose receiver opens the lock screen
 * when the screen goes off, while the switch is on. Native graphics, to see the background's
 * colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScheduledJobs.ShadowPhoneJobScheduler.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockScreenTest {

    @Before
    public void setUp() throws Exception {
        ScheduledJobs.reset();
        StandInServers.start();
    }

    @Test
    public void screenOffShowsTheFirstPlacesTemperatureAndPhotoWhileTheSwitchIsOn() throws Exception {
        // Hanoi is saved before Tokyo, so it is the place the lock screen must show.
        Weather weather = AppStart.savePlace("Hanoi, Vietnam", 21.0285, 105.8542);
        AppStart.savePlace("Tokyo, Japan", 35.6762, 139.6503);
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_view_lock_screen_setting).performClick();
        // Job 1425 is started here, after the switch, so its receiver is registered when the
        // broadcast below is sent.
        ScheduledJobs.start(1425);
        Device.run(200);

        screenOff();
        ActivityController<? extends Activity> lock = Device.startNext();
        assertEquals(LockScreenActivity.class, lock.get().getClass());
        // %02d pads to two digits as the lock screen writes them: 7 gives "07", 23 gives "23".
        String temperature = String.format("%02d", Math.round(weather.getCurrently().getTemperature()));
        assertTrue(Device.runUntil(() -> Device.texts(lock.get().getWindow().getDecorView())
                .contains("Hanoi, Vietnam\n" + temperature + "\n°C\n"), 10000));
        // The background is the photo stored for the first place (the lock screen's refresh may
        // store another), as its image host serves it.
        View background = lock.get().findViewById(R.id.iv_background_weather);
        DatabaseHelper database = new DatabaseHelper(Device.app());
        Map<String, Integer> photos = new HashMap<>();
        // computeIfAbsent reads each photo address's middle colour once and keeps it, so polling
        // loads no image twice; the address itself is read again on every poll.
        assertTrue(Device.runUntil(() -> Device.middleColour(background) == photos.computeIfAbsent(
                database.getWeatherWithAddressName("Hanoi, Vietnam").getUrl_wallpaper(), Device::middleColour), 10000));

        settings.findViewById(R.id.ll_view_lock_screen_setting).performClick();
        Device.run(200);
        screenOff();
        // screenOff cleared the started activities first, so null means this broadcast started
        // none.
        assertNull(shadowOf(Device.app()).getNextStartedActivity());
    }

    @Test
    public void aPlaceWithoutStoredWeatherGetsItsWeatherLoaded() throws Exception {
        AppStart.savePlace("Hanoi, Vietnam", 21.0285, 105.8542);
        // With all stored weather deleted, the saved address has nothing to show, so the text can
        // only come from a new load.
        ApplicationModules.getInstances().getDaoSession().getWeatherDao().deleteAll();
        Activity lock = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.getStartIntent(Device.app())).setup().get();
        assertTrue(Device.runUntil(() -> Device.texts(lock.getWindow().getDecorView())
                .contains("Hanoi, Vietnam\n"), 10000));
    }

    @Test
    public void stoppingStopsTheJobAndItsReceiver() throws Exception {
        WeatherUtils.startScreenStateService(Device.app(), "ACTION_LOCK_SCREEN");
        ScheduledJobs.start(1425);
        Device.run(200);
        // Exactly one receiver: starting the job registered it once.
        assertEquals(1, screenStateReceivers());

        WeatherUtils.stopScreenStateService(Device.app());
        Device.run(200);
        assertNull(ScheduledJobs.pending(1425));
        assertEquals(0, screenStateReceivers());
    }

    private static void screenOff() {
        // Cleared first, so an activity found afterwards can only have been started by this
        // broadcast.
        shadowOf(Device.app()).clearNextStartedActivities();
        Device.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Device.run(300);
    }

    private static long screenStateReceivers() {
        // Counts the app's registered receivers of the ScreenStateReceiver type, whatever their
        // filters.
        return shadowOf(Device.app()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof ScreenStateService.ScreenStateReceiver).count();
    }
}
