/*
 * Launches the main screen over saved places and checks each page's weather, place name and local
 * times for the chosen data source. setUp sets the clock, starts the StandInServers and the Device
 * providers, and turns the current location off in the database, so every page comes from a place
 * the test saved. source writes the same preference key the settings screen uses and must run
 * before launch for the screen to read it. One test stops the servers, so tearDown starts them
 * again for whatever runs next.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The main screen started from the launcher, current location switched off: a page per saved
 * place with the weather of the chosen source.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // The local-time test compares the shown hour with LocalTime.now, so the device clock must
        // agree with the real one.
        Device.setClockToNow();
        StandInServers.start();
        Device.startProviders();
        // With the current location off, no located place adds a page, so the page count equals
        // the number of saved places.
        new DatabaseHelper(Device.app()).setEnableCurrentLocation(false);
    }

    @After
    public void tearDown() throws Exception {
        AppStart.closeAll();
        // Brings the servers back after the test that stops them.
        StandInServers.start();
    }

    @Test
    public void accuWeatherShowsTheSavedPlaceWithItsTemperatureAndLocalTime() {
        // Set before AppStart.launch, because the screen reads the source when it starts.
        source(1);
        Weather weather = AppStart.savePlace("Paris, Ile-de-France, France", 48.8566, 2.3522);
        MainActivity main = AppStart.launch().get();

        assertTrue(Device.runUntil(() -> AppStart.page(main, 0).contains(AppStart.temperature(weather)), 10000));
        assertEquals("Paris, Ile-de-France, France", AppStart.placeName(main));
        String[] clock = ((TextView) main.findViewById(R.id.tv_hour_details)).getText().toString().split(":");
        // Minutes since midnight, with % 24 turning an hour of 24 into 0; "14:05" gives 14 * 60 +
        // 5 = 845.
        int shown = Integer.parseInt(clock[0]) % 24 * 60 + Integer.parseInt(clock[1]);
        LocalTime paris = LocalTime.now(ZoneId.of("Europe/Paris"));
        int off = Math.abs(shown - (paris.getHour() * 60 + paris.getMinute()));
        // The difference is taken both ways round midnight: shown 1438 and Paris 2 give off 1436,
        // and min(1436, 1440 - 1436) = 4, within the 5-minute allowance.
        assertTrue("clock shows " + shown + " min, Paris is at " + paris, Math.min(off, 1440 - off) <= 5);
    }

    @Test
    public void weatherBitTwoPlacesGiveTwoPagesEachWithItsWeatherInItsLocalHours() {
        source(2);
        // Saved first, so Tokyo is page 0 and Delhi page 1.
        Weather tokyo = AppStart.savePlace("Tokyo, Japan", 35.6762, 139.6503);
        Weather delhi = AppStart.savePlace("New Delhi, Delhi, India", 28.6139, 77.209);
        MainActivity main = AppStart.launch().get();

        assertTrue(Device.runUntil(() -> AppStart.page(main, 0).contains(AppStart.temperature(tokyo)), 10000));
        assertEquals("Tokyo, Japan", AppStart.placeName(main));
        assertEquals(2, AppStart.pager(main).getAdapter().getCount());
        // Swiped to the second page (again if the screen's own start still brought back the first).
        assertTrue(Device.runUntil(() -> {
            if (AppStart.pager(main).getCurrentItem() != 1) {
                AppStart.pager(main).setCurrentItem(1);
            }
            // The loop ends only once page 1 holds Delhi's stored temperature.
            return AppStart.page(main, 1).contains(AppStart.temperature(delhi));
        }, 10000));
        assertEquals("New Delhi, Delhi, India", AppStart.placeName(main));
        // India is 5:30 ahead of UTC: the first hour shows at its local time there.
        String firstHour = AppStart.page(main, 1).get(AppStart.page(main, 1).indexOf("Hourly weather") + 2);
        // The page's first hour is the text two entries after the "Hourly weather" heading; this
        // is the epoch-second time of the first hourly entry it should show.
        long time = delhi.getHourly().getData().get(0).getTime();
        // Formats that instant in Asia/Kolkata as h:mm a in US English; for example 1700000000 is
        // 22:13:20 UTC, which shows as "3:43 AM".
        assertEquals(DateTimeFormatter.ofPattern("h:mm a", Locale.US).format(
                Instant.ofEpochSecond(time).atZone(ZoneId.of("Asia/Kolkata"))), firstHour);
    }

    /**
     * A place whose weather was never stored (a write that ended after its address row): while
     * the servers are down its download fails quietly, and once they are back it loads.
     */
    @Test
    public void placeWithoutStoredWeatherFailsQuietlyWhileServersAreDownThenLoads() throws Exception {
        // Only the address row is inserted, straight through the DAO, so getWeatherWithAddressName
        // finds nothing for Berlin until a download succeeds.
        Address address = new Address();
        address.formatted_address = "Berlin, Germany";
        address.latitude = 52.52;
        address.longitude = 13.405;
        address.setId(System.currentTimeMillis());
        ApplicationModules.getInstances().getDaoSession().getAddressDao().insert(address);
        // Stopped before launch so the first download for Berlin fails.
        StandInServers.stop();
        ActivityController<MainActivity> first = AppStart.launch();

        // A fixed 3000 ms wait, since a quiet failure leaves no state change to poll for.
        Device.run(3000);
        SwipeRefreshLayout refresh = first.get().findViewById(R.id.swipe_refresh_weather);
        // After the failure no refresh spinner may still run, the activity must stay open, and the
        // single page must remain.
        assertFalse(refresh.isRefreshing());
        assertFalse(first.get().isFinishing());
        assertEquals(1, AppStart.pager(first.get()).getAdapter().getCount());
        // The place name stays empty while nothing has loaded for Berlin.
        assertEquals("", AppStart.placeName(first.get()));

        // Servers first, then closeAll ends the first screen, so the relaunch loads Berlin afresh.
        StandInServers.start();
        AppStart.closeAll();
        MainActivity main = AppStart.launch().get();
        assertTrue(Device.runUntil(() -> "Berlin, Germany".equals(AppStart.placeName(main)), 15000));
        // The stored weather now exists, written by the second launch, and its temperature must
        // appear on page 0.
        Weather weather = new DatabaseHelper(Device.app()).getWeatherWithAddressName("Berlin, Germany");
        assertTrue(AppStart.page(main, 0).contains(AppStart.temperature(weather)));
    }

    /** As the settings screen stores the chosen data source. */
    private static void source(int type) {
        // The tests pass 1 and 2, each stored under the same key as an int preference.
        PreferencesHelper.getInstances().setIntSPR("KEY_DATA_SOURCE_WEATHER", type, Device.app());
    }
}
