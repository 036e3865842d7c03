package com.weather.forcast.accurate.weatherlive.ui.search;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;

import org.robolectric.Robolectric;


/**
 * The steps the place tests share: the main screen opened in Paris with location allowed, and
 * what a list or the pager shows.
 */
public final class PlacesScreens {

    private PlacesScreens() {
    }

    /**
     * Saves the places by name and coordinates, then opens the main screen and waits until it has
     * a page for each of them and for the current place.
     */
    public static MainActivity openMain(Object... places) throws Exception {
        StandInServers.start();
        Device.startProviders();
        Device.setLocation(48.8566, 2.3522);
        for (int i = 0; i < places.length; i += 3) {
            Address address = new Address();
            address.setId(1000L + i);
            address.formatted_address = (String) places[i];
            address.latitude = (Double) places[i + 1];
            address.longitude = (Double) places[i + 2];
            ApplicationModules.getInstances().getDaoSession().getAddressDao().insert(address);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int pages = places.length / 3 + 1;
        Device.runUntil(() -> {
            Device.answerPermissions(main, true);
            return pages(main) == pages;
        }, 20000);
        return main;
    }

    public static int pages(Activity main) {
        ViewPager pager = main.findViewById(R.id.viewpager_weather_main);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    public static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Taps the view with the given id in the row, or the row itself for id 0. */
    public static void tapRow(Activity activity, int listId, int row, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        Device.run(200);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
    }
}
