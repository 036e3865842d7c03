package com.weather.forcast.accurate.weatherlive.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.Timepoint;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.notification.helper.NotificationDailyJob;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Settings, opened from the main screen's settings button: a unit shows on the main screen at
 * once, a data source restarts the app with that source's forecasts, and the daily switch cancels
 * its jobs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class SettingsActivityTest {
    private static final double LATITUDE = 48.8566;
    private static final double LONGITUDE = 2.3522;

    /** The screens the phone has open, oldest first. */
    private final List<ActivityController<? extends Activity>> mScreens = new ArrayList<>();
    private final List<Throwable> mUncaught = new ArrayList<>();
    private Thread.UncaughtExceptionHandler mHandler;
    /** The stand-in servers' requests before this test. */
    private int mRequestsBefore;

    @Before
    public void setUp() throws Exception {
        mRequestsBefore = StandInServers.start().requests().size();
        Device.startProviders();
        Device.setLocation(LATITUDE, LONGITUDE);
        // An error no one catches on a background thread ends the app's process on a phone.
        mHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> mUncaught.add(error));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(mHandler);
    }

    @Test
    public void fahrenheitAndHpaChosenInSettingsShowOnMainScreenForSamePlace() {
        Activity main = startApp(launchIntent());
        String place = text(main, R.id.tv_address_main);
        assertEquals("°C", text(main, R.id.tv_temperature_type));

        Activity settings = openSettings(main);
        ViewGroup temperature = settings.findViewById(R.id.tg_temperature_setting);
        temperature.getChildAt(2).performClick();
        ViewGroup pressure = settings.findViewById(R.id.tg_pressure_unit_settings);
        pressure.getChildAt(2).performClick();
        close(settings);

        assertEquals(place, text(main, R.id.tv_address_main));
        assertEquals("°F", text(main, R.id.tv_temperature_type));
        assertTrue(text(main, R.id.tv_temperature_max_details).endsWith("°F"));
        // 1 mbar is 1 hPa.
        long mbar = Math.round(new DatabaseHelper(main).getWeatherWithAddressName(place).getCurrently().getPressure());
        assertEquals("Pressure " + mbar + " hPa", text(main, R.id.tv_pressure_details));
    }

    @Test
    public void weatherBitRowRestartsAppAndMainScreenShowsWeatherBit() throws Exception {
        Activity settings = openSettings(startApp(launchIntent()));
        settings.findViewById(R.id.btn_weather_bit).performClick();
        assertTrue(settings.findViewById(R.id.fr_progress_restart_app).isShown());

        Activity main = startApp(restartIntent());
        assertTrue(Device.runUntil(() -> asked(1, "api.weatherbit.io/v2.0/current?"), 20000));
        String status = weatherBitNow().getJSONObject("weather").getString("description");
        assertTrue(Device.runUntil(() -> status.equals(text(main, R.id.tv_status_details)), 20000));
    }

    @Test
    public void dailyNotificationOffCancelsItsJobs() {
        Activity settings = openSettings(startApp(launchIntent()));
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION).size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(NotificationDailyJob.TAG_DAILY_AFTERNOON_NOTIFICATION).size());

        settings.findViewById(R.id.ll_view_daily_setting).performClick();

        assertTrue(JobManager.instance().getAllJobRequestsForTag(NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION).isEmpty());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(NotificationDailyJob.TAG_DAILY_AFTERNOON_NOTIFICATION).isEmpty());
        assertFalse(settings.findViewById(R.id.ll_morning).isClickable());
    }

    /**
     * Dark Sky's keys and endpoints live in the absent native library: its loads fail as a failed
     * request does, and the app goes on showing what it has.
     */
    @Test
    public void darkSkyFailsThroughFailedRequestWithoutCrash() {
        Activity main = startApp(launchIntent());
        String shown = text(main, R.id.tv_temperature_details);
        openSettings(main).findViewById(R.id.btn_dark_sky).performClick();

        main = startApp(restartIntent());
        // The place is looked up again after the restart; the load from the chosen source follows.
        assertTrue(Device.runUntil(() -> asked(2, "maps.googleapis.com/maps/api/geocode"), 20000));
        Device.run(1000);
        assertTrue(mUncaught.toString(), mUncaught.isEmpty());
        assertEquals(shown, text(main, R.id.tv_temperature_details));
    }

    /**
     * Settings shows what was saved without acting on it again: the saved source restarts
     * nothing, and a daily notification left off schedules nothing.
     */
    @Test
    public void reopenedSettingsShowsSavedChoicesWithoutActingOnThem() {
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = first.get();
        settings.findViewById(R.id.ll_morning).performClick();
        Device.run(200);
        View picker = settings.getSupportFragmentManager().findFragmentByTag("TAG_DATETIME_FRAGMENT").getView();
        ((RadialPickerLayout) picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(7, 30));
        picker.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Device.run(200);
        settings.findViewById(R.id.ll_view_daily_setting).performClick();
        Device.run(200);
        settings.findViewById(R.id.rb_weather_bit).performClick();
        assertFalse(((RadioButton) settings.findViewById(R.id.rb_accurate_weather)).isChecked());
        assertTrue(Device.runUntil(SettingsActivityTest::screenAsked, 5000));
        shadowOf(Device.app()).getNextStartedActivity();
        first.pause().stop().destroy();

        Activity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Longer than the restart's delay.
        Device.run(1000);
        assertFalse(screenAsked());
        assertTrue(((RadioButton) reopened.findViewById(R.id.rb_weather_bit)).isChecked());
        assertEquals("07:30", text(reopened, R.id.tv_time_morning));
        assertFalse(reopened.findViewById(R.id.ll_morning).isClickable());
        assertTrue(JobManager.instance().getAllJobRequestsForTag(NotificationDailyJob.TAG_DAILY_MORNING_NOTIFICATION).isEmpty());
    }

    private static Intent launchIntent() {
        return Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
    }

    /**
     * The restart the chosen source asks for, once the screens it clears are gone, as the system
     * does for a new cleared task.
     */
    private Intent restartIntent() {
        assertTrue(Device.runUntil(SettingsActivityTest::screenAsked, 5000));
        Intent intent = shadowOf(Device.app()).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            mScreens.get(i).pause().stop().destroy();
        }
        mScreens.clear();
        return intent;
    }

    /**
     * Starts the app from the intent, lets the user accept the location panel and permission, and
     * returns the main screen once it shows the weather.
     */
    private Activity startApp(Intent intent) {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(StartActivity.class, intent).setup();
        while (!(screen.get() instanceof MainActivity)) {
            Activity activity = screen.get();
            assertTrue(Device.runUntil(() -> {
                View next = activity.findViewById(R.id.btn_next_permission);
                if (next != null && next.isShown()) {
                    next.performClick();
                }
                return screenAsked();
            }, 20000));
            screen = Device.startNext();
        }
        mScreens.add(screen);
        Activity main = screen.get();
        assertTrue(Device.runUntil(() -> {
            Device.answerPermissions(main, true);
            return !text(main, R.id.tv_temperature_details).isEmpty();
        }, 20000));
        return main;
    }

    /** Presses the main screen's settings button and returns the settings screen. */
    private Activity openSettings(Activity main) {
        main.findViewById(R.id.btn_setting_main).performClick();
        assertTrue(Device.runUntil(SettingsActivityTest::screenAsked, 5000));
        ActivityController<? extends Activity> settings = Device.startNext();
        mScreens.get(mScreens.size() - 1).pause().stop();
        mScreens.add(settings);
        return settings.get();
    }

    /**
     * True when the next activity asked for is one of the app's screens; the system's permission
     * dialog, answered through Device, is passed over.
     */
    private static boolean screenAsked() {
        Intent intent;
        while ((intent = shadowOf(Device.app()).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(Device.app()).getNextStartedActivity();
        }
        return intent != null;
    }

    private void close(Activity screen) {
        screen.finish();
        mScreens.remove(mScreens.size() - 1).pause().stop().destroy();
        mScreens.get(mScreens.size() - 1).restart().resume();
        Device.run(200);
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** True when the stand-in servers have answered the request at least count times in this test. */
    private boolean asked(int count, String request) {
        try {
            List<String> requests = StandInServers.start().requests();
            return requests.subList(mRequestsBefore, requests.size()).stream().filter(line -> line.contains(request)).count() >= count;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeatherBit's current conditions at the place, as its server answers them now. */
    private static JSONObject weatherBitNow() throws Exception {
        URL url = new URL("https://api.weatherbit.io/v2.0/current?lat=" + LATITUDE + "&lon=" + LONGITUDE);
        try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0);
        }
    }
}
