/*
 * Runs against the app's real DatabaseHelper and DAO session under Robolectric. It saves one place
 * with generated weather, then saves it again with different values. After each save, it reads
 * everything back from a cleared session. The place must come back once with its name and
 * latitude. Its weather must carry the summary, temperature, offset, three hours and two days of
 * the latest save, and the weather table must hold a single row.
 */
package com.weather.forcast.accurate.weatherlive.data.local.database;

import static org.junit.Assert.assertEquals;

import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Quality;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityData;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own database, opened by the app at its start: a place saved with its weather comes
 * back whole, and saving the place again replaces its weather.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * The second save differs only in summary and temperature, so each value read back shows which
     * save won.
     */
    @Test
    public void savedPlaceAndWeatherComeBackWholeAndASecondSaveReplacesTheWeather() {
        // The same module singleton supplies the DAO session used for clearing and counting below,
        // so all three see one database.
        DatabaseHelper helper = ApplicationModules.getInstances().getDataHelper();
        Address address = new Address();
        // A fixed id, so both inserts target the same place.
        address.setId(1700000000000L);
        address.formatted_address = "Hanoi, Vietnam";
        address.latitude = 21.03;
        address.longitude = 105.85;

        helper.insertAddress(address, weather(address, "Sunny", 20));
        assertSaved(helper, address, "Sunny", 20);

        helper.insertAddress(address, weather(address, "Rain", 30));
        assertSaved(helper, address, "Rain", 30);
        // One weather row after two saves: the second save replaced the first instead of adding to
        // it.
        assertEquals(1, ApplicationModules.getInstances().getDaoSession().getWeatherDao().count());
    }

    /** Reads through a cleared session, so every value comes from the database file. */
    private static void assertSaved(DatabaseHelper helper, Address address, String summary, double temperature) {
        // Dropping cached entities keeps an in-memory copy from passing a check the stored rows
        // would fail.
        ApplicationModules.getInstances().getDaoSession().clear();
        List<Address> places = helper.getListAddressLocation();
        // Exactly one place, so saving it again did not duplicate it.
        assertEquals(1, places.size());
        assertEquals(address.formatted_address, places.get(0).getFormatted_address());
        // A delta of 0 requires the latitude to come back exactly as stored.
        assertEquals(address.latitude, places.get(0).getLatitude(), 0);

        // The weather is found by the place's formatted address, then its hours and days are
        // attached; blockingFirst waits for the first emitted result.
        Weather saved = helper.getHourlyDailyWeatherObservable(
                helper.getWeatherWithAddressName(address.formatted_address)).blockingFirst();
        assertEquals(summary, saved.getCurrently().getSummary());
        assertEquals(temperature, saved.getCurrently().getTemperature(), 0);
        assertEquals("7", saved.getOffset());
        List<DataHour> hours = saved.getHourly().getData();
        assertEquals(3, hours.size());
        // The third hour was built as temperature + 2, so it is 22 after the first save and 32
        // after the second. This checks that all hours were stored and kept in order.
        assertEquals(temperature + 2, hours.get(2).getTemperature(), 0);
        List<DataDay> days = saved.getDaily().getData();
        assertEquals(2, days.size());
        // The second day's maximum is temperature + 5, that is 25 and then 35.
        assertEquals(temperature + 5, days.get(1).getTemperatureMax(), 0);
    }

    /** Built the way WeatherDataProvider builds a Weather before it saves it. */
    private static Weather weather(Address address, String summary, double temperature) {
        // The icon is the same in both saves, so only summary and temperature tell the saves
        // apart.
        Currently currently = new Currently();
        currently.setSummary(summary);
        currently.setIcon("rain");
        currently.setTemperature(temperature);
        List<DataHour> hours = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            DataHour dataHour = new DataHour();
            dataHour.setFormatter_address("");
            // Hour times step by 3600 seconds from a fixed base, so i = 2 gives base + 7200.
            dataHour.setTime(1700000000L + i * 3600L);
            dataHour.setTemperature(temperature + i);
            hours.add(dataHour);
        }
        Hourly hourly = new Hourly();
        hourly.setData(hours);
        List<DataDay> days = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DataDay dataDay = new DataDay();
            dataDay.setFormatter_address("");
            // Day times step by 86400 seconds from the same base.
            dataDay.setTime(1700000000L + i * 86400L);
            dataDay.setTemperatureMax(temperature + 5 * i);
            days.add(dataDay);
        }
        Daily daily = new Daily();
        daily.setData(days);
        QualityData qualityData = new QualityData();
        qualityData.setAqi(42);
        Quality quality = new Quality();
        quality.setData(qualityData);

        Weather weather = new Weather();
        weather.setAqicn_data(quality);
        weather.setDaily(daily);
        weather.setHourly(hourly);
        weather.setCurrently(currently);
        weather.setAddressFormatted(address.formatted_address);
        weather.setUpdatedTime(System.currentTimeMillis());
        // The offset is stored as a string and compared as "7" when read back.
        weather.setOffset("7");
        weather.setTimezone("Asia/Bangkok");
        // String concatenation turns 21.03 into "21.03".
        weather.setLatitude(address.latitude + "");
        weather.setLongitude(address.longitude + "");
        return weather;
    }
}
