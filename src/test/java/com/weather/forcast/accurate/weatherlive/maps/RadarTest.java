/*
 * Checks the radar screen from start to finish, and checks two of its helpers directly. The first
 * test stores the unit settings, opens the main screen through AppStart and presses the radar
 * button. It then waits for the WebView's first URL and matches the layer, the place's coordinates
 * and the unit code as substrings. Next it picks a layer from the menu, switches tabs, and checks
 * that a new WebView comes back with the kept layer and that the RADAR_NOAA tab holds a
 * MyMapFragment. The second test calls DarkSkyHelper and RadarCenter without any screen.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.settings.UnitModel;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarKeys;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarType;
import com.weather.forcast.accurate.weatherlive.maps.fragment.MyMapFragment;
import com.weather.forcast.accurate.weatherlive.maps.helper.DarkSkyHelper;
import com.weather.forcast.accurate.weatherlive.maps.helper.RadarCenter;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The radar screen from the main screen's radar button: the map page of the place in the chosen
 * units, the layer menu, the choice kept per source, and the other tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
public class RadarTest {

    // Runs after every test, including a failed one, so the screens opened by AppStart are closed
    // each time.
    @After
    public void closeScreens() {
        AppStart.closeAll();
    }

    @Test
    public void radarButtonLoadsThePlaceMapInTheChosenUnitsAndAPickedLayerReloadsIt() throws Exception {
        // Units are saved before the main screen opens, so the radar URL later shows "_f" for
        // temperature and "_kmph" for wind.
        AppUnits units = new AppUnits();
        units.temperature = UnitModel.Temperature.TEMPERATURE_F.getType();
        units.windspeed = UnitModel.WindSpeed.WIND_SPEED_KPH.getType();
        ApplicationModules.getInstances().getDataHelper().setSettingUnit(units);
        MainActivity main = AppStart.open();
        // The place is read back by the name the main screen shows, so the test uses whichever
        // address the app put on screen.
        String name = ((TextView) main.findViewById(R.id.tv_address_main)).getText().toString();
        Address place = ApplicationModules.getInstances().getDataHelper().getAddressWithName(name);
        // Commas on both sides make the match cover the whole coordinate pair. For example,
        // 48.8566 and 2.3522 give ",48.8566,2.3522,", which a longer or partial coordinate cannot
        // match.
        String at = "," + place.getLatitude() + "," + place.getLongitude() + ",";

        main.findViewById(R.id.btn_radar_main).performClick();
        RadarActivity radar = AppStart.next(RadarActivity.class);
        WebView map = radar.findViewById(R.id.ww_dark_sky);
        // runUntil polls for up to 5000 ms until the WebView has loaded its first URL; assertTrue
        // fails if none is loaded in that time.
        assertTrue(Device.runUntil(() -> shadowOf(map).getLastLoadedUrl() != null, 5000));
        // Temperature is the layer the tab is expected to open with when nothing has been picked
        // for its source.
        assertThat(shadowOf(map).getLastLoadedUrl(), containsString("@temperature" + at));
        assertThat(shadowOf(map).getLastLoadedUrl(), containsString("defaultUnits=_f"));
        // No remote config has allowed the Windy tab.
        assertEquals(View.GONE, radar.findViewById(R.id.btn_windy).getVisibility());

        // The run(300) after the click lets the menu list lay out its rows before its children are
        // read.
        radar.findViewById(R.id.btn_menu_layer).performClick();
        Device.run(300);
        ViewGroup menu = radar.findViewById(R.id.rv_menu_layer);
        // Every row whose title equals lbl_wind_speed is clicked. If none matches, nothing is
        // clicked and the next assertion fails on the old temperature URL.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.tv_radar_type);
            if (title.getText().toString().equals(radar.getString(R.string.lbl_wind_speed))) {
                menu.getChildAt(i).performClick();
            }
        }
        // No looper run comes between the click and this check, so the new URL must already be
        // loaded during the click.
        assertThat(shadowOf(map).getLastLoadedUrl(), containsString("@wind_speed" + at));
        assertThat(shadowOf(map).getLastLoadedUrl(), containsString("defaultUnits=_kmph"));

        // The tab opened anew shows the layer last picked for its source.
        radar.findViewById(R.id.btn_dark_sky).performClick();
        // Gives the tab switch time to replace the content before the WebView is looked up again.
        Device.run(300);
        WebView again = radar.findViewById(R.id.ww_dark_sky);
        // Compared by identity: a new WebView shows that the tab was rebuilt, so its URL below
        // comes from the stored choice and not from the earlier load.
        assertTrue(again != map);
        assertThat(shadowOf(again).getLastLoadedUrl(), containsString("@wind_speed" + at));

        // The RADAR_NOAA tab puts a MyMapFragment in the radar container instead of the WebView
        // page.
        radar.findViewById(R.id.btn_noaa).performClick();
        Device.run(300);
        assertTrue(radar.getSupportFragmentManager().findFragmentById(R.id.fr_container_radar) instanceof MyMapFragment);
    }

    @Test
    public void windLayersFollowTheWindUnitAndEachSourceKeepsItsOwnLayer() {
        AppUnits units = new AppUnits();
        units.windspeed = UnitModel.WindSpeed.WIND_SPEED_KPH.getType();
        // Gust and speed layers both take their code from the wind unit: KPH gives "_kmph" and MPH
        // gives "_mph".
        assertEquals("_kmph", DarkSkyHelper.getDefaultUnitRadar(RadarType.WIND_GUST.toString(), units));
        units.windspeed = UnitModel.WindSpeed.WIND_SPEED_MPH.getType();
        assertEquals("_mph", DarkSkyHelper.getDefaultUnitRadar(RadarType.WIND_SPEED.toString(), units));

        // Storing a layer for RADAR_NOAA leaves the other sources unchanged: RADAR_DARK_SKY reads
        // back TEMPERATURE and RADAR_WINDY reads back WIND_SPEED.
        RadarCenter.setRadarTypeWithSource(Device.app(), RadarType.WIND_GUST.toString(), RadarKeys.RADAR_NOAA);
        assertEquals(RadarType.WIND_GUST.toString(), RadarCenter.getRadarTypeWithSource(Device.app(), RadarKeys.RADAR_NOAA));
        assertEquals(RadarType.TEMPERATURE.toString(), RadarCenter.getRadarTypeWithSource(Device.app(), RadarKeys.RADAR_DARK_SKY));
        assertEquals(RadarType.WIND_SPEED.toString(), RadarCenter.getRadarTypeWithSource(Device.app(), RadarKeys.RADAR_WINDY));
    }
}
