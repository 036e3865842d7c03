/*
 * Drives the search screen, on its own or from a main screen opened by PlacesScreens.openMain, by
 * setting the SearchView text and waiting on the suggestion list. type sets the text without
 * submitting it, so results come from the screen reacting to the text change. pickFirst builds a
 * new search screen, waits for the one expected suggestion and taps it; calling it twice shows
 * what happens to a duplicate. The test that stops the servers checks the not-found state, and the
 * Mapbox test reads the servers' request log to show where the answer came from.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.pages;
import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.rows;
import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Searching and adding a place: typed names are looked up in the bundled cities or at Mapbox, a
 * tapped result is saved with its weather and gets a page on the main screen, and the address bar's
 * list deletes it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class SearchLocationTest {

    @Test
    public void typedPlaceTappedBecomesPageWithWeatherAndDeletingItRemovesThePage() throws Exception {
        // No saved places: the main screen has a single page, the current place.
        MainActivity main = PlacesScreens.openMain();
        main.findViewById(R.id.btn_add_location_main).performClick();
        Activity search = Device.startNext().get();
        // Before anything is typed, the list shows 100 rows.
        assertTrue(Device.runUntil(() -> rows(search, R.id.rv_suggest_location) == 100, 5000));

        type(search, "Sydney");
        // Typing narrows the list to a single row.
        assertTrue(Device.runUntil(() -> rows(search, R.id.rv_suggest_location) == 1, 10000));
        tapRow(search, R.id.rv_suggest_location, 0, 0);
        // Tapping that row saves the place: the search screen finishes and the main pager gains a
        // page.
        assertTrue(Device.runUntil(() -> search.isFinishing() && pages(main) == 2, 10000));
        // The window's texts in order begin with the three header buttons and then the new place's
        // name, so the pager now shows Sydney's page.
        assertTrue(Device.runUntil(() -> Device.texts(main.getWindow().getDecorView())
                .startsWith("Add\nSettings\nRadar\nSydney, Australia\n"), 5000));
        // The temperature unit on screen shows weather was loaded for the page.
        assertTrue(Device.texts(main.getWindow().getDecorView()).contains("°C"));

        main.findViewById(R.id.view_address_main).performClick();
        Activity places = Device.startNext().get();
        assertTrue(Device.texts(places.getWindow().getDecorView()).contains("Sydney, Australia\n"));
        // Row 0 is Sydney, the only saved place; its delete button opens the dialog confirmed on
        // the next line.
        tapRow(places, R.id.rv_my_location, 0, R.id.btn_delete_location_item);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_location).performClick();
        assertTrue(Device.runUntil(() -> pages(main) == 1, 5000));
        // Both the main pager and the list drop the place.
        assertEquals(0, rows(places, R.id.rv_my_location));
    }

    @Test
    public void queryThatNoSourceAnswersShowsLocationNotFound() throws Exception {
        // With the servers stopped, a name nothing answers must show the not-found text and hide
        // the list.
        StandInServers.stop();
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class,
                SearchLocationActivity.getStartIntent(Device.app())).setup().get();
        type(search, "Atlantis");
        TextView none = search.findViewById(R.id.tv_no_location);
        assertTrue(Device.runUntil(() -> none.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Location not found", none.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.rv_suggest_location).getVisibility());
    }

    @Test
    public void placeFoundAtMapboxIsSavedOnceAndASecondTapOnlySaysItExists() throws Exception {
        // start returns the running servers, whose request log is read below.
        StandInServers servers = StandInServers.start();
        Activity search = pickFirst("Wales");
        // The first pick saves the place and closes the search.
        assertTrue(Device.runUntil(search::isFinishing, 10000));
        // The log shows the query sent to Mapbox geocoding, with the query text in the path.
        assertTrue(servers.requests().toString().contains("api.mapbox.com/geocoding/v5/mapbox.places/Wales.json"));

        // Picking the same place again only shows the toast: the screen stays open and the table
        // still holds one address.
        Activity again = pickFirst("Wales");
        Device.run(500);
        assertEquals("This place is already in your list", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, ApplicationModules.getInstances().getDataHelper().getListAddressLocation().size());
    }

    private static Activity pickFirst(String query) {
        Activity search = Robolectric.buildActivity(SearchLocationActivity.class,
                SearchLocationActivity.getStartIntent(Device.app())).setup().get();
        type(search, query);
        // The list's texts must be exactly this one entry, name then full address, before the tap.
        assertTrue(Device.runUntil(() -> Device.texts(search.findViewById(R.id.rv_suggest_location))
                .equals("Sydney\nSydney, New South Wales, Australia\n"), 10000));
        tapRow(search, R.id.rv_suggest_location, 0, 0);
        return search;
    }

    // Passing false sets the text without submitting it.
    private static void type(Activity search, String text) {
        ((SearchView) search.findViewById(R.id.sv_location)).setQuery(text, false);
    }
}
