/*
 * Drives two wallpaper paths against the servers that StandInServers starts. The first test saves
 * a place under the WeatherBit source and starts the pending WallpaperDataService job. It waits
 * for the saved weather to get a wallpaper URL, pulls the photo search out of the request log,
 * replays it and checks that the URL was built from one of the photos in the answer. The second
 * test switches live wallpaper on from the settings screen, opens the main screen and waits for
 * its background's middle pixel to match the condition's GIF.
 */
package com.weather.forcast.accurate.weatherlive.wallpaper;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.wallpaper.YahooWallpaper;
import com.weather.forcast.accurate.weatherlive.host.Device;
import com.weather.forcast.accurate.weatherlive.ui.main.AppStart;
import com.weather.forcast.accurate.weatherlive.host.ScheduledJobs;
import com.weather.forcast.accurate.weatherlive.host.ShadowFusedLocationProviderClient;
import com.weather.forcast.accurate.weatherlive.host.ShadowGoogleApiClientBuilder;
import com.weather.forcast.accurate.weatherlive.standin.StandInServers;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Wallpaper lookup: a weather load queues WallpaperDataService, which asks the photo search for
 * the place's condition and time of day and stores a found photo's URL on the saved weather; with
 * live wallpaper on, the main screen's background is the animated one of the condition. Native
 * graphics, to see the background's colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScheduledJobs.ShadowPhoneJobScheduler.class, ShadowGoogleApiClientBuilder.class, ShadowFusedLocationProviderClient.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

    @After
    public void tearDown() {
        // Runs after each test, even a failed one, so AppStart.closeAll is still called when an
        // assertion throws.
        AppStart.closeAll();
    }

    @Test
    public void aWeatherLoadStoresAPhotoOfTheConditionAndTimeOfDayFromThePhotoSearch() throws Exception {
        ScheduledJobs.reset();
        StandInServers server = StandInServers.start();
        // WeatherBit, the source whose answers carry no photo of their own.
        PreferencesHelper.getInstances().setIntSPR("KEY_DATA_SOURCE_WEATHER", 2, Device.app());
        AppStart.savePlace("Paris, France", 48.8566, 2.3522);

        ScheduledJobs.start(ScheduledJobs.pendingFor(WallpaperDataService.class));
        DatabaseHelper database = new DatabaseHelper(Device.app());
        // Polls the database for up to 10000 ms until the Paris row carries a wallpaper URL;
        // runUntil returns false on timeout.
        assertTrue(Device.runUntil(() -> database.getWeatherWithAddressName("Paris, France").getUrl_wallpaper() != null, 10000));
        String stored = database.getWeatherWithAddressName("Paris, France").getUrl_wallpaper();

        // Log lines read like "GET api.flickr.com/... -> 200"; the regex keeps only host and path,
        // and get() throws if no photo search was logged.
        String search = server.requests().stream().filter(line -> line.startsWith("GET api.flickr.com/"))
                .findFirst().get().replaceFirst("^GET (.*) -> 200$", "$1");
        assertTrue(search, search.matches(".*&tags=(day|night)&.*"));
        YahooWallpaper answer;
        // Asks the server the same search again, so the photos compared are the ones it answers
        // with.
        try (Reader reader = new InputStreamReader(new URL(server.base() + "/" + search).openStream(), StandardCharsets.UTF_8)) {
            answer = new Gson().fromJson(reader, YahooWallpaper.class);
        }
        assertTrue(stored, answer.photos.photo.stream().anyMatch(photo -> stored.equals("https://farm" + photo.farm
                + ".staticflickr.com/" + photo.server + "/" + photo.id + "_" + photo.secret + "_b.jpg")));
    }

    @Test
    public void withLiveWallpaperOnTheMainScreensBackgroundIsTheAnimatedOneOfThePlacesCondition() throws Exception {
        ScheduledJobs.reset();
        StandInServers.start();
        // The click on the live wallpaper row switches the setting before MainActivity opens.
        Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.ll_view_live_wallpaper_setting).performClick();

        MainActivity main = AppStart.open();
        String place = ((TextView) main.findViewById(R.id.tv_address_main)).getText().toString();
        String icon = new DatabaseHelper(Device.app()).getWeatherWithAddressName(place).getCurrently().getIcon();
        // The background is judged by its middle pixel, which needs the native graphics mode; the
        // expected colour comes from the GIF that WeatherUtils picks for the saved icon.
        int gif = Device.middleColour(WeatherUtils.getBackgroundGifWeather(icon));
        assertTrue(Device.runUntil(() -> Device.middleColour(main.findViewById(R.id.iv_background_main)) == gif, 10000));
    }
}
