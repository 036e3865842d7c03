/*
 * Tests of the themes screen on a 360x640 dp xhdpi screen. The first test waits for the main
 * screen's first hourly row to show the rain drawable, then opens the themes activity from that
 * screen and picks a choice. It then reads the same row again from the main screen, which stays
 * alive under the themes screen. The second test builds the widgets activity directly and counts
 * the widget ids the shadow launcher holds for one provider.
 */
package com.weather.forcast.accurate.weatherlive.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.widgets.SavedPlace;
import com.weather.forcast.accurate.weatherlive.widgets.view.WidgetProviderInfoK3_4x4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The themes screen: an icon set chosen there redraws the main screen's icons, and a widget
 * preview tapped there asks the launcher to pin that widget.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemesTest {

    @Test
    public void choosingAnotherIconSetInThemesChangesTheMainScreensIconForTheSameCondition() throws Exception {
        StandInServers.start();
        Device.startProviders();
        SavedPlace.save(20, 0);
        // Changed before the main screen is built, so the screen starts with the setting already
        // off.
        ApplicationModules.getInstances().getDataHelper().setEnableCurrentLocation(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, MainActivity.getStartIntent(Device.app()))
                .setup().get();
        // firstHourIcon gives 0 while the hourly list is missing or empty, so the wait goes on
        // until rows exist and the first one shows the rain drawable.
        assertTrue(Device.runUntil(() -> firstHourIcon(main) == R.drawable.ic_weather_rain, 20000));

        main.findViewById(R.id.btn_expand_widget_subview).performClick();
        Device.run(200);
        // The click only asks for the themes activity; startNext builds it, and main stays created
        // beneath it.
        Activity themes = Device.startNext().get();
        ((TabLayout) themes.findViewById(R.id.tab_layout_theme)).getTabAt(2).select();
        Device.run(200);
        // getTabAt is zero-based, so the choice clicked here is on the third tab.
        themes.findViewById(R.id.view_select_second).performClick();
        Device.run(200);

        // Same first hour, same condition, a different drawable.
        assertEquals(R.drawable.ic_weather_rain_001, firstHourIcon(main));
    }

    @Test
    public void tappingAWidgetPreviewAsksTheLauncherToPinThatWidget() {
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(Device.app()));
        // The shadow accepts pin requests only when told it supports them; the one id counted
        // below comes from that accepted request.
        launcher.setRequestPinAppWidgetSupported(true);
        Activity themes = Robolectric.buildActivity(ThemeWidgetsActivity.class,
                ThemeWidgetsActivity.getStartIntent(Device.app())).setup().get();
        Device.run(200);
        RecyclerView previews = themes.findViewById(R.id.rv_widget_theme_2);
        previews.getChildAt(0).findViewById(R.id.btn_widget).performClick();

        ComponentName first = new ComponentName(Device.app(), WidgetProviderInfoK3_4x4.class);
        // Exactly one id: the click on the first preview pinned the K3 4x4 provider once.
        assertEquals(1, AppWidgetManager.getInstance(Device.app()).getAppWidgetIds(first).length);
    }

    private static int firstHourIcon(MainActivity main) {
        RecyclerView hours = main.findViewById(R.id.rv_hourly_weather);
        if (hours == null || hours.getChildCount() == 0) {
            return 0;
        }
        ImageView icon = hours.getChildAt(0).findViewById(R.id.iv_hourly_item);
        // Robolectric's drawable shadow keeps the resource id a drawable was loaded from, so the
        // icon is compared by id, not by pixels.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
