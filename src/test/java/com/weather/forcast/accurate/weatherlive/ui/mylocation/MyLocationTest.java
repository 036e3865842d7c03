/*
 * Opens the main screen over saved places through PlacesScreens.openMain, which also puts the
 * device in Paris and allows location, so the pager holds the current place followed by each saved
 * one. openPlaces taps the address bar and builds the places list as the next started activity;
 * the tests drive that list and hand its result back to the main screen with receiveResult.
 * deleteFirst taps the first row's delete button and confirms in the dialog. The switch test walks
 * through states in which either the last saved place or the current place must remain, checking
 * toast text, switch state and page counts at each step.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.pages;
import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.rows;
import static com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.search.PlacesScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The address bar's list of saved places: a tapped place becomes the main screen's page, and the
 * current-location switch and delete keep at least one place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class MyLocationTest {

    @Test
    public void tappedPlaceIsReturnedAndTheMainPagerMovesPastTheCurrentPlaceToIt() throws Exception {
        // Two saved places plus the current place give three pages: current at 0, Hanoi at 1,
        // Tokyo at 2.
        MainActivity main = PlacesScreens.openMain("Hanoi, Vietnam", 21.0285, 105.8542, "Tokyo, Japan", 35.6762, 139.6503);
        Activity places = openPlaces(main);
        // A row is as tall as its texts, its backdrop image filling it.
        RecyclerView list = places.findViewById(R.id.rv_my_location);
        // Polls until layout and image loading finish: the row must measure its text block plus
        // its top and bottom padding.
        assertTrue(Device.runUntil(() -> {
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            ImageView image = row.findViewById(R.id.iv_holder_weather_location_item);
            int texts = row.findViewById(R.id.ll_content_location_item).getHeight();
            return image.getDrawable() != null && image.getHeight() == texts
                    && row.getHeight() == texts + row.getPaddingTop() + row.getPaddingBottom();
        }, 5000));
        // Taps row 1, Tokyo, as a whole row, since view id 0 means the row itself.
        tapRow(places, R.id.rv_my_location, 1, 0);
        // The list returns the row index, 1, not a pager index.
        assertEquals(1, shadowOf(places).getResultIntent().getIntExtra("KEY_POSITION_ADDRESS", -1));

        // Feeds the list's result code and intent back to the main screen as the system would.
        shadowOf(main).receiveResult(places.getIntent(), shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        ViewPager pager = main.findViewById(R.id.viewpager_weather_main);
        // The pager lands on 2: row 1 plus one for the current-place page at 0.
        assertTrue(Device.runUntil(() -> pager.getCurrentItem() == 2, 5000));
    }

    @Test
    public void currentLocationSwitchAndDeleteKeepAtLeastOnePlace() throws Exception {
        // One saved place plus the current place: two pages.
        MainActivity main = PlacesScreens.openMain("Hanoi, Vietnam", 21.0285, 105.8542);
        DatabaseHelper data = new DatabaseHelper(main);
        Activity places = openPlaces(main);
        Switch current = places.findViewById(R.id.sw_enable_current_location);

        // The first click turns the current location off, leaving one page, for Hanoi.
        places.findViewById(R.id.fr_current_location).performClick();
        assertFalse(data.isEnableCurrentLocation());
        assertTrue(Device.runUntil(() -> pages(main) == 1, 5000));
        // With the current location off, Hanoi is the only place, so deleting it is refused with a
        // toast and the row stays.
        deleteFirst(places);
        assertEquals("Keep at least one location", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(places, R.id.rv_my_location));

        // Turned back on, the current page returns, so deleting Hanoi is now allowed and leaves no
        // rows and one page.
        places.findViewById(R.id.fr_current_location).performClick();
        assertTrue(data.isEnableCurrentLocation());
        assertTrue(Device.runUntil(() -> pages(main) == 2, 5000));
        deleteFirst(places);
        assertTrue(Device.runUntil(() -> rows(places, R.id.rv_my_location) == 0 && pages(main) == 1, 5000));

        // Cleared so the check below reads the toast from this click, not the earlier identical
        // one.
        ShadowToast.reset();
        // Switching off now would leave no place at all, so it is refused: the switch stays
        // checked, the setting stays on and one page remains.
        places.findViewById(R.id.fr_current_location).performClick();
        assertEquals("Keep at least one location", ShadowToast.getTextOfLatestToast());
        assertTrue(current.isChecked());
        assertTrue(data.isEnableCurrentLocation());
        assertEquals(1, pages(main));
    }

    private static Activity openPlaces(MainActivity main) {
        main.findViewById(R.id.view_address_main).performClick();
        // The click only requests the activity; startNext builds the requested one, and the 300 ms
        // lets its list fill.
        Activity places = Device.startNext().get();
        Device.run(300);
        return places;
    }

    private static void deleteFirst(Activity places) {
        tapRow(places, R.id.rv_my_location, 0, R.id.btn_delete_location_item);
        // Confirms in the delete dialog; the 300 ms after it lets the row removal and page update
        // run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_location).performClick();
        Device.run(300);
    }
}
