/*
 * Drives the main screen under Robolectric with Google location services replaced by shadow
 * classes, so the test sets the device position, the permission grants and the location-settings
 * answer. Each test starts the StandInServers and the Device providers, sets permissions and
 * position, launches through AppStart, then polls with Device.runUntil until the screen or the
 * database reaches the expected state. HostGoogleApiClient.settingsStatusCode is static and shared
 * between tests, so the two tests that set RESOLUTION_REQUIRED rely on tearDown putting SUCCESS
 * back. assertCurrentPlaceShown checks the screen, the address table and the stored weather
 * against one another for the current place.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.HostGoogleApiClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The current place on the main screen: located, named by the geocoder and shown first when
 * location is allowed; the saved places left as they are when it is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class CurrentLocationTest {
    // Reads the address and weather rows the app writes during a test; JUnit builds a new test
    // instance per test, so each test gets its own helper.
    private final DatabaseHelper mDatabase = new DatabaseHelper(Device.app());

    @Before
    public void setUp() throws Exception {
        StandInServers.start();
        Device.startProviders();
    }

    @After
    public void tearDown() {
        AppStart.closeAll();
        // Static, so without this reset the RESOLUTION_REQUIRED set by the location-off tests
        // would carry over into whichever test runs next.
        HostGoogleApiClient.settingsStatusCode = LocationSettingsStatusCodes.SUCCESS;
    }

    @Test
    public void allowedLocationShowsTheCurrentPlaceFirstAndItsNameFollowsTheDevice() {
        // Permissions are granted before launch, so no permission answer is needed here, unlike in
        // the denied test.
        allowLocation();
        Device.setLocation(48.8566, 2.3522);
        ActivityController<MainActivity> first = AppStart.launch();
        assertCurrentPlaceShown(first.get(), "Paris, Ile-de-France, France");

        // Closing and relaunching with a new position checks that the name follows the device; the
        // count of 1 afterwards shows the current-place row was replaced, not joined by a second
        // one.
        AppStart.closeAll();
        Device.setLocation(35.6762, 139.6503);
        assertCurrentPlaceShown(AppStart.launch().get(), "Tokyo, Japan");
        assertEquals(1, mDatabase.getListAddressLocation().size());
    }

    @Test
    public void deniedLocationLeavesTheSavedPlacesAsTheyAre() {
        // A saved place that is not current gives the screen something to show once location is
        // refused.
        AppStart.savePlace("London, England, United Kingdom", 51.5072, -0.1276);
        Device.setLocation(48.8566, 2.3522);
        MainActivity main = AppStart.launch().get();
        // Nothing is granted in advance here; runUntil keeps calling answerPermissions with false
        // until a request has been seen and refused, within 5000 ms.
        assertTrue(Device.runUntil(() -> Device.answerPermissions(main, false), 5000));

        assertTrue(Device.runUntil(() -> "London, England, United Kingdom".equals(AppStart.placeName(main)), 10000));
        // A further 2000 ms lets any late location work run, so the page count and table checks
        // below would catch a current place added after the name appeared.
        Device.run(2000);
        assertEquals(1, AppStart.pager(main).getAdapter().getCount());
        List<Address> places = mDatabase.getListAddressLocation();
        assertEquals(1, places.size());
        assertFalse(places.get(0).isCurrentAddress);
    }

    /** Location turned off: the app asks to turn it on, and locates only when the user does. */
    @Test
    public void locationOffAsksToTurnItOnAndLocatesWhenTheUserDoes() {
        // The settings check now reports that location must be turned on, so the activity starts a
        // resolution intent sender instead of locating.
        HostGoogleApiClient.settingsStatusCode = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
        allowLocation();
        Device.setLocation(48.8566, 2.3522);
        MainActivity main = AppStart.launch().get();

        ShadowActivity.IntentSenderRequest request = askedToTurnOn(main);
        // Replays the answer under the request code the activity used, so its onActivityResult
        // recognises it; RESULT_OK is the user turning location on.
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        assertCurrentPlaceShown(main, "Paris, Ile-de-France, France");
    }

    @Test
    public void locationLeftOffWithNoSavedPlaceOpensTheSearch() {
        HostGoogleApiClient.settingsStatusCode = LocationSettingsStatusCodes.RESOLUTION_REQUIRED;
        allowLocation();
        // No position is set and no place is saved, so after the refusal there is nothing to show.
        MainActivity main = AppStart.launch().get();

        ShadowActivity.IntentSenderRequest request = askedToTurnOn(main);
        // RESULT_CANCELED is the user leaving location off; the activity then starts the search
        // screen for a result and the address table stays empty.
        shadowOf(main).callOnActivityResult(request.requestCode, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchLocationActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(0, mDatabase.getListAddressLocation().size());
    }

    private static void allowLocation() {
        shadowOf(Device.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static ShadowActivity.IntentSenderRequest askedToTurnOn(MainActivity main) {
        // The settings answer arrives asynchronously, so this polls up to 5000 ms and fails the
        // test if no request appears.
        assertTrue(Device.runUntil(() -> shadowOf(main).getLastIntentSenderRequest() != null, 5000));
        return shadowOf(main).getLastIntentSenderRequest();
    }

    /** The first page is the current place, with the weather stored for it. */
    private void assertCurrentPlaceShown(MainActivity main, String name) {
        // 20000 ms covers locating, naming the place and downloading its weather, all of which
        // come before the name shows.
        assertTrue(Device.runUntil(() -> name.equals(AppStart.placeName(main)), 20000));
        // Row 0 of the stored list must be the current address, matching the pager's first page.
        Address first = mDatabase.getListAddressLocation().get(0);
        assertTrue(first.isCurrentAddress);
        assertEquals(name, first.getFormatted_address());
        // The expected temperature comes from the weather stored under the place name, so the page
        // is checked against the database rather than a fixed number.
        String temperature = AppStart.temperature(mDatabase.getWeatherWithAddressName(name));
        assertTrue(Device.runUntil(() -> AppStart.page(main, 0).contains(temperature), 10000));
    }
}
