/*
 * Puts widgets on a ShadowAppWidgetManager and reads their inflated views as a launcher would show
 * them. Each test either saves Paris through SavedPlace or leaves no place saved, then creates
 * widgets by provider class and layout. It reads their text, spinner visibility and the activity a
 * click starts. Refreshing needs ScheduledJobs to start the pending WidgetDataService job by hand,
 * and HostBroadcasts so that each widget's own receiver gets its broadcast. List rows are read by
 * building each RemoteViewsService and asking its factory for the second row.
 */
package com.weather.forcast.accurate.weatherlive.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ScheduledJobs;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.start.StartActivity;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetDailyService;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetHourlyService;
import com.weather.forcast.accurate.weatherlive.widgets.adapter.WidgetK3DailyService;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetDataService;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderDaily4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3Info4x3Two;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderK3List4x2;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderTransparent4x2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/**
 * Home-screen widgets as the launcher shows them: the first saved place's weather, the refresh
 * button (WidgetDataService fetching again, then the spinner gone), the taps, the chosen units and
 * the list rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScheduledJobs.ShadowPhoneJobScheduler.class, HostBroadcasts.class})
public class WidgetsTest {

    // One shadow over the app's AppWidgetManager; createWidget returns the new widget's id, and
    // getViewFor returns its current view.
    private final ShadowAppWidgetManager mWidgets = shadowOf(AppWidgetManager.getInstance(Device.app()));

    @Test
    public void widgetShowsTheSavedPlaceAndItsRefreshButtonFetchesItsWeatherAgain() throws Exception {
        StandInServers servers = StandInServers.start();
        ScheduledJobs.reset();
        // 99 degrees, updated 0 ms ago: the later wait treats any text other than "99°C" as the
        // refetched weather.
        Address place = SavedPlace.save(99, 0);
        int id = mWidgets.createWidget(WidgetProviderTransparent4x2.class, R.layout.widget_provider_info_transparent_4x2);
        assertEquals("Paris, France", text(id, R.id.tv_address_name_widget));
        assertEquals("99°C", text(id, R.id.tv_temperature_widget));

        int info = mWidgets.createWidget(WidgetProviderK3Info4x2.class, R.layout.widget_provider_info_k3_4x2);
        int list = mWidgets.createWidget(WidgetProviderK3List4x2.class, R.layout.widget_provider_list_k3_4x2);

        // Counts the requests made so far, so that only those sent after the clicks are searched
        // for the fetch.
        int asked = servers.requests().size();
        for (int widget : new int[]{id, info, list}) {
            mWidgets.getViewFor(widget).findViewById(R.id.iv_update_data_widget).performClick();
        }
        Device.run(200);
        // 200 ms after the clicks, both K3 widgets show their spinner; the transparent widget's
        // spinner is checked only later, and only for being gone.
        assertTrue(spinning(info) && spinning(list));
        // Starts the WidgetDataService job that the refresh clicks left pending.
        ScheduledJobs.start(ScheduledJobs.pendingFor(WidgetDataService.class));
        // Waits up to 20000 ms for the new temperature, then up to 5000 ms for every spinner to
        // hide.
        assertTrue(Device.runUntil(() -> !"99°C".equals(text(id, R.id.tv_temperature_widget)), 20000));
        assertTrue(Device.runUntil(() -> !spinning(id) && !spinning(info) && !spinning(list), 5000));

        List<String> requests = servers.requests();
        // A request containing currentconditions must be among the new ones.
        assertTrue(requests.subList(asked, requests.size()).toString().contains("currentconditions"));
        double fetched = ApplicationModules.getInstances().getDataHelper()
                .getWeatherWithAddressName(place.formatted_address).getCurrently().getTemperature();
        // The widget shows the fetched temperature rounded, so 12.6 gives "13°C".
        assertEquals(Math.round(fetched) + "°C", text(id, R.id.tv_temperature_widget));
    }

    @Test
    public void tappingAWidgetOpensTheSearchScreenWhileNoPlaceIsSavedAndTheAppOnceOneIs() {
        int empty = mWidgets.createWidget(WidgetProviderDaily4x2.class, R.layout.widget_provider_daily_4x2);
        // With no place saved yet, a tap on the widget's root opens the search screen.
        mWidgets.getViewFor(empty).performClick();
        assertEquals(SearchLocationActivity.class.getName(), nextActivity());

        SavedPlace.save(20, 0);
        // A widget created after the save opens the app at StartActivity.
        int shown = mWidgets.createWidget(WidgetProviderDaily4x2.class, R.layout.widget_provider_daily_4x2);
        mWidgets.getViewFor(shown).performClick();
        assertEquals(StartActivity.class.getName(), nextActivity());
    }

    @Test
    public void widgetAndItsListRowsShowTheChosenUnits() {
        SavedPlace.save(20, 0);
        int id = mWidgets.createWidget(WidgetProviderDaily4x2.class, R.layout.widget_provider_daily_4x2);
        int two = mWidgets.createWidget(WidgetProviderK3Info4x3Two.class, R.layout.widget_provider_info_k3_4x3_two);
        assertEquals("20°C - Paris, France", text(id, R.id.tv_temperature_widget));

        AppUnits units = new AppUnits();
        units.temperature = UnitModel.Temperature.TEMPERATURE_F.getType();
        // Switches to Fahrenheit through the data helper; the 200 ms run comes before the widgets
        // are read again.
        ApplicationModules.getInstances().getDataHelper().setSettingUnit(units);
        Device.run(200);
        // 20 °C is 20 × 9/5 + 32 = 68 °F; today's min and max are both 20 °C, so both read 68.
        assertEquals("68°F - Paris, France", text(id, R.id.tv_temperature_widget));
        assertEquals("Max 68°F", text(two, R.id.tv_temp_max_item_widget));
        assertEquals("Min 68°F", text(two, R.id.tv_temp_min_item_widget));

        // The second hour is 21 °C, the second day 19 to 21 °C.
        assertEquals("70°", row(WidgetHourlyService.class, id, R.id.tv_temp_item_widget_hourly));
        // 19 °C is 66.2 °F, shown as 66; 21 °C is 69.8 °F, shown as 70.
        assertEquals("66°", row(WidgetDailyService.class, id, R.id.tv_temp_min_item_widget_daily));
        assertEquals("70°", row(WidgetDailyService.class, id, R.id.tv_temp_max_item_widget_daily));
        // The K3 daily row puts min and max on two lines, each with its unit.
        assertEquals("66°F\n70°F", row(WidgetK3DailyService.class, id, R.id.tv_min_max_temperature_widget_item));
    }

    /** The second row the list's service gives the launcher for this widget. */
    private static String row(Class<? extends RemoteViewsService> type, int widgetId, int viewId) {
        // The widget id goes in the extra keyed by AppWidgetManager.ACTION_APPWIDGET_BIND; the
        // same intent builds the service and asks it for a factory.
        Intent intent = new Intent(Device.app(), type).putExtra(AppWidgetManager.ACTION_APPWIDGET_BIND, widgetId);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(type, intent).create().get()
                .onGetViewFactory(intent);
        // onCreate comes before getViewAt, as a factory's contract requires; index 1 is the second
        // row, inflated with no parent.
        factory.onCreate();
        View row = factory.getViewAt(1).apply(Device.app(), null);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    /** Whether the widget shows its spinner in place of its refresh button. */
    private boolean spinning(int widgetId) {
        return mWidgets.getViewFor(widgetId).findViewById(R.id.progress_bar_widget).getVisibility() == View.VISIBLE;
    }

    private String text(int widgetId, int viewId) {
        return ((TextView) mWidgets.getViewFor(widgetId).findViewById(viewId)).getText().toString();
    }

    private static String nextActivity() {
        // Takes the intent off the shadow's queue, so each started activity is read only once;
        // returns null when none was started.
        Intent started = shadowOf(Device.app()).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }
}
