/*
 * Builds one Address and a Weather with current, hourly and daily parts in memory. It ties them
 * together through the formatted address and hands both to the app's data helper in one
 * insertAddress call.
 */
package com.weather.forcast.accurate.weatherlive.widgets;

import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Currently;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Daily;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Hourly;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

import java.util.ArrayList;
import java.util.List;

/**
 * A place the user saved earlier, with the weather the app fetched for it then (rain, at the
 * given temperature in every hour and day), stored through the app's own DatabaseHelper.
 */
public final class SavedPlace {
    private SavedPlace() {
    }

    /** Saves Paris with weather fetched updatedAgo milliseconds ago. */
    public static Address save(double temperature, long updatedAgo) {
        Address address = new Address();
        address.setId(1700000000000L);
        address.formatted_address = "Paris, France";
        address.latitude = 48.8566;
        address.longitude = 2.3522;
        Currently currently = new Currently();
        currently.setSummary("Rain");
        currently.setIcon("rain");
        currently.setTemperature(temperature);
        currently.setPrecipProbability("0.9");
        // Times are in seconds since the epoch: hour i is now plus i times 3600, and day i is now
        // plus i times 86400.
        long now = System.currentTimeMillis() / 1000;
        List<DataHour> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            DataHour hour = new DataHour();
            hour.setFormatter_address("");
            hour.setTime(now + i * 3600L);
            hour.setIcon("rain");
            hour.setPrecipProbability("0.9");
            // Hour temperatures climb by one each hour: with temperature 20, the second hour (i =
            // 1) is 21.
            hour.setTemperature(temperature + i);
            hours.add(hour);
        }
        List<DataDay> days = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            DataDay day = new DataDay();
            day.setFormatter_address("");
            day.setTime(now + i * 86400L);
            day.setIcon("rain");
            day.setPrecipProbability("0.9");
            // Day i spans temperature minus i to temperature plus i, so day 0 has min and max both
            // equal to temperature; with 20, day 1 runs from 19 to 21.
            day.setTemperatureMin(temperature - i);
            day.setTemperatureMax(temperature + i);
            days.add(day);
        }
        Hourly hourly = new Hourly();
        hourly.setData(hours);
        Daily daily = new Daily();
        daily.setData(days);
        Weather weather = new Weather();
        weather.setCurrently(currently);
        weather.setHourly(hourly);
        weather.setDaily(daily);
        weather.setAddressFormatted(address.formatted_address);
        // Unlike the times above, the update time is in milliseconds; an updatedAgo of 0 marks the
        // weather as fetched just now.
        weather.setUpdatedTime(System.currentTimeMillis() - updatedAgo);
        weather.setOffset("1");
        weather.setTimezone("Europe/Paris");
        // Latitude and longitude are stored as strings, so 48.8566 becomes "48.8566".
        weather.setLatitude(address.latitude + "");
        weather.setLongitude(address.longitude + "");
        ApplicationModules.getInstances().getDataHelper().insertAddress(address, weather);
        // Callers use the returned address's formatted_address to read the weather back.
        return address;
    }
}
