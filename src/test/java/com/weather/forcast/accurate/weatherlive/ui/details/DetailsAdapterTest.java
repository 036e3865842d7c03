/*
 * Checks one details row. A plain activity holds a RecyclerView with a LinearLayoutManager and a
 * DetailsAdapter. The adapter is given one hour with visibility 6.2, a weather in Paris's zone and
 * units with distance in miles, and the row's visibility must read "6 mi".
 */
package com.weather.forcast.accurate.weatherlive.ui.details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.details.adapter.DetailsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A details row in miles: the stored visibility is in miles already, so it is shown as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsAdapterTest {

    @Test
    public void visibilityInMilesIsTheStoredMiles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list is set as the content view so that it is laid out and its rows are bound.
        activity.setContentView(list);
        DetailsAdapter adapter = new DetailsAdapter();
        list.setAdapter(adapter);

        DataHour hour = new DataHour();
        // Time in seconds, as the stored hours keep it.
        hour.setTime(1700000000L);
        hour.setVisibility(6.2);
        Weather weather = new Weather();
        weather.setCurrently(new Currently());
        weather.setOffset("1");
        weather.setTimezone("Europe/Paris");
        AppUnits miles = new AppUnits();
        // Only the distance unit is set; the other fields keep AppUnits' defaults.
        miles.distance = UnitModel.Distance.DISTANCE_MI.getType();
        adapter.addItemsHourlyAdapter(Collections.singletonList(hour), weather, miles, (position, place) -> {
        }, "KEY_TIME_MACHINE_DETAILS");
        // Gives the adapter's update time to reach the laid-out row before it is read.
        Device.run(100);

        // The 6.2 stored miles are shown as 6, with no fraction and no conversion from kilometres.
        assertEquals("6 mi", ((TextView) list.getChildAt(0).findViewById(R.id.tv_visibility_details)).getText().toString());
    }
}
