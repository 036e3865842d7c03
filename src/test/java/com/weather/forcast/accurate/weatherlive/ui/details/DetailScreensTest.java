/*
 * Tests of the hourly, daily and past-day detail screens, with the Google API client and fused
 * location classes shadowed. Each test opens the app through AppStart.open and waits for hourly
 * rows; after each test, closeScreens closes every main screen that was started. The first test
 * checks each visible row against the stored forecast at the same adapter position, with times in
 * the place's zone. It then checks the item dialogs, the pro button and the home details card.
 */
package com.weather.forcast.accurate.weatherlive.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.proversion.special.SpecialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The detail screens, reached from the main screen of a place the app saved for the device's
 * position, with its weather from the stand-in servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class DetailScreensTest {

    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void hourlyAndDailyListsShowTheStoredForecastAndAnItemOpensItsDialog() throws Exception {
        MainActivity main = startMainScreen();
        // Read after the wait, so the forecast the app stored for the place is there to read.
        Weather weather = storedWeather();
        List<DataHour> hours = weather.getHourly().getData();
        List<DataDay> days = weather.getDaily().getData();
        SimpleDateFormat hour = format("h:mm a", weather);

        main.findViewById(R.id.btn_next_hourly_weather).performClick();
        RecyclerView list = shownList(main);
        assertEquals(main.getString(R.string.lbl_hourly_weather), text(main, R.id.tv_title_toolbar));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows on screen need not start at position 0, so each is matched to the stored hour
            // at its own adapter position.
            DataHour stored = hours.get(list.getChildAdapterPosition(row));
            // Stored times are in seconds; times 1000L gives milliseconds for the formatter, for
            // example 1700000000 gives 1700000000000.
            assertEquals(hour.format(stored.getTime() * 1000L), text(row, R.id.tv_hour_daily_details));
            // Math.round returns a long, so 21.5 gives 22 and the row must read "22°C".
            assertEquals(Math.round(stored.getTemperature()) + "°C", text(row, R.id.tv_temperature_min_details));
        }
        Dialog dialog = openItem(list, 1);
        assertEquals(hour.format(hours.get(1).getTime() * 1000L), text(dialog, R.id.tv_time_dialog_fragment_details));
        // The dialog's text is stripped of °C and parsed, so it is compared with the rounded hour
        // temperature as a number.
        assertEquals(Math.round(hours.get(1).getTemperature()), Long.parseLong(text(dialog, R.id.tv_min_max_temperature_details).replace("°C", "")));
        // Humidity is stored as a fraction: 0.63 becomes 63, and the dialog shows "63 %" on the
        // line after Humidity.
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("Humidity\n" + Math.round(hours.get(1).getHumidity() * 100) + " %\n"));
        dialog.findViewById(R.id.btn_close_dialog_details).performClick();
        // popBackStack is asynchronous; the run below lets the hourly details leave before the
        // daily ones are opened.
        main.getSupportFragmentManager().popBackStack();
        Device.run(300);

        main.findViewById(R.id.tv_more_detail_daily).performClick();
        list = shownList(main);
        assertEquals(main.getString(R.string.lbl_daily_forecast), text(main, R.id.tv_title_toolbar));
        // The adapter holds every stored day, not only the rows laid out on screen.
        assertEquals(days.size(), list.getAdapter().getItemCount());
        SimpleDateFormat day = format("MMM dd", weather);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            DataDay stored = days.get(list.getChildAdapterPosition(row));
            assertEquals(day.format(stored.getTime() * 1000L), text(row, R.id.tv_hour_daily_details));
            assertEquals(Math.round(stored.getTemperatureMax()) + "°C", text(row, R.id.tv_temperature_max_details));
            assertEquals(Math.round(stored.getTemperatureMin()) + "°C", text(row, R.id.tv_temperature_min_details));
        }
        // Unpaid, the toolbar's pro button opens the premium screen.
        main.findViewById(R.id.btn_get_pro_daily_details).performClick();
        // Only the intent is checked; the premium activity is never built here.
        assertEquals(SpecialActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialog = openItem(list, 2);
        // The daily dialog writes the minimum, then the maximum: 12.4 and 19.6 give "12°C/20°C".
        assertEquals(Math.round(days.get(2).getTemperatureMin()) + "°C/" + Math.round(days.get(2).getTemperatureMax()) + "°C",
                text(dialog, R.id.tv_min_max_temperature_details));
        dialog.findViewById(R.id.btn_close_dialog_details).performClick();
        main.getSupportFragmentManager().popBackStack();
        Device.run(300);

        // The home details card opens the dialog of the current conditions.
        main.findViewById(R.id.fr_details).performClick();
        Device.run(300);
        dialog = ShadowDialog.getLatestDialog();
        // The home dialog has its own text id, ending in _home, for the current temperature.
        assertEquals(Math.round(weather.getCurrently().getTemperature()),
                Long.parseLong(text(dialog, R.id.tv_min_max_temperature_details_home).replace("°C", "")));
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("Humidity\n" + Math.round(weather.getCurrently().getHumidity() * 100) + " %\n"));
    }

    /**
     * A day's date opens its past hours ("time machine"), whose endpoint rests on the hidden native
     * strings: the request fails through the code's failure path, the loading ends and the screen
     * stays, rather than the error escaping the background thread.
     */
    @Test
    public void pastDayListFailsWithoutTheHiddenEndpointAndTheScreenStays() throws Exception {
        MainActivity main = startMainScreen();
        RecyclerView days = main.findViewById(R.id.rv_daily_weather);
        days.getChildAt(1).findViewById(R.id.btn_date_daily_item).performClick();
        // The null check covers the time before the details view exists; the wait ends once its
        // loading view is hidden.
        assertTrue(Device.runUntil(() -> main.findViewById(R.id.progress_loading_details) != null
                && main.findViewById(R.id.progress_loading_details).getVisibility() == View.GONE, 10000));
        // The screen stayed: its title still starts with the hourly label and an opening bracket.
        assertTrue(text(main, R.id.tv_title_toolbar).startsWith(main.getString(R.string.lbl_hourly_weather) + " ("));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rv_daily_details)).getAdapter().getItemCount());
    }

    /** The app's start with location granted, up to the main screen with the place's forecast. */
    private static MainActivity startMainScreen() throws Exception {
        MainActivity main = AppStart.open();
        // open() returns once the place name shows; rows of the hourly list can come later, so
        // this waits for them too.
        assertTrue(Device.runUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_hourly_weather)).getChildCount() > 0, 30000));
        return main;
    }

    private static Weather storedWeather() {
        DatabaseHelper helper = ApplicationModules.getInstances().getDataHelper();
        // The first saved address; its formatted name is the key the stored weather is looked up
        // by.
        String place = helper.getListAddressLocation().get(0).getFormatted_address();
        // blockingFirst waits for the observable's first item and returns it.
        return helper.getHourlyDailyWeatherObservable(helper.getWeatherWithAddressName(place)).blockingFirst();
    }

    /** Times as shown at the place: its own time zone, independent of the device's. */
    private static SimpleDateFormat format(String pattern, Weather weather) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // TimeZone.getTimeZone gives GMT for an id it does not know, so an unknown zone would
        // format in GMT without error.
        format.setTimeZone(TimeZone.getTimeZone(weather.getTimezone()));
        return format;
    }

    private static RecyclerView shownList(MainActivity main) {
        assertTrue(Device.runUntil(() -> {
            RecyclerView list = main.findViewById(R.id.rv_daily_details);
            // More than two rows, because the test opens positions 1 and 2, and
            // findViewHolderForAdapterPosition gives null for a row not laid out.
            return list != null && list.getChildCount() > 2;
        }, 10000));
        return main.findViewById(R.id.rv_daily_details);
    }

    private static Dialog openItem(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Device.run(300);
        // The latest dialog is whichever was shown last, so the run before it must let the row's
        // dialog appear.
        return ShadowDialog.getLatestDialog();
    }

    // The three overloads cast to TextView, so an id that is missing or not a TextView fails with
    // an exception rather than an assertion.
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
