/*
 * Checks the route, reads lat and lon (a bad value answers 400), and finds the nearest Place for
 * its name, country and time zone. It then builds Sky readings for the current ten minutes, the
 * current hour, consecutive hours or 24-hour local days, and converts each to the requested units.
 * The current answer reuses the hourly map, adds observation fields and drops the forecast-only
 * keys.
 */
package com.weather.forcast.accurate.weatherlive.standin;

import static com.weather.forcast.accurate.weatherlive.standin.StandInServers.obj;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Weatherbit API v2.0 (api.weatherbit.io): current weather, current air
 * quality, hourly forecast (hours=, 48 by default) and daily forecast (days=, 16 by default) at
 * lat= and lon=, in Weatherbit's JSON shapes; units=M (default), I or S.
 */
final class WeatherBitService implements StandInServers.Service {

    private static final String[] DIRECTIONS = {"north", "north-northeast", "northeast", "east-northeast", "east",
            "east-southeast", "southeast", "south-southeast", "south", "south-southwest", "southwest",
            "west-southwest", "west", "west-northwest", "northwest", "north-northwest"};

    @Override
    public Object answer(String path, Map<String, String> query, long nowMillis) {
        if (!Arrays.asList("/v2.0/current", "/v2.0/current/airquality", "/v2.0/forecast/hourly",
                "/v2.0/forecast/daily").contains(path)) {
            throw new StandInServers.Failure(404, obj("error", "Invalid route " + path));
        }
        // No key parameter is read or checked here, unlike Weatherbit, which refuses requests
        // without a valid API key.
        double latitude = StandInServers.number("lat", query.get("lat"));
        double longitude = StandInServers.number("lon", query.get("lon"));
        String units = query.getOrDefault("units", "M").toUpperCase();
        Places.Place place = Places.nearest(latitude, longitude);
        long now = nowMillis / 1000;
        List<Object> data = new ArrayList<>();
        if (path.equals("/v2.0/current")) {
            data.add(current(new Sky(latitude, longitude, now - now % 600), place, units));
            return obj("data", data, "count", 1);
        }
        if (path.equals("/v2.0/current/airquality")) {
            Sky sky = new Sky(latitude, longitude, now - now % 3600);
            data.add(obj("aqi", sky.airQualityIndex(), "pm25", sky.pm25, "pm10", Sky.round1(sky.pm25 * 1.7),
                    "o3", Sky.round1(30 + (sky.ozone - 290) * 1.5 + sky.uvIndex * 4),
                    "no2", Sky.round1(sky.pm25 * 0.9), "so2", Sky.round1(sky.pm25 * 0.3),
                    "co", Sky.round1(200 + sky.pm25 * 8)));
        } else if (path.equals("/v2.0/forecast/hourly")) {
            int hours = (int) Math.max(1, Math.min(240, StandInServers.number("hours", query.getOrDefault("hours", "48"))));
            for (int i = 0; i < hours; i++) {
                data.add(hour(new Sky(latitude, longitude, now - now % 3600 + i * 3600L), place, units));
            }
        } else {
            int days = (int) Math.max(1, Math.min(45, StandInServers.number("days", query.getOrDefault("days", "16"))));
            LocalDate today = Instant.ofEpochSecond(now).atZone(ZoneId.of(place.zone)).toLocalDate();
            for (int d = 0; d < days; d++) {
                data.add(day(latitude, longitude, today.plusDays(d), place, units));
            }
        }
        return obj("data", data, "city_name", place.name, "country_code", place.countryCode,
                "timezone", place.zone, "lat", latitude, "lon", longitude);
    }

    private static Map<String, Object> current(Sky sky, Places.Place place, String units) {
        LocalDate date = Instant.ofEpochSecond(sky.epochSecond).atZone(ZoneId.of(place.zone)).toLocalDate();
        long[] sun = Sky.sunriseSunset(sky.latitude, sky.longitude, date);
        Map<String, Object> data = obj("city_name", place.name, "country_code", place.countryCode,
                "timezone", place.zone, "lat", sky.latitude, "lon", sky.longitude,
                "ob_time", utc(sky.epochSecond, "yyyy-MM-dd HH:mm"),
                "sunrise", utc(sun[0], "HH:mm"), "sunset", utc(sun[1], "HH:mm"),
                "aqi", sky.airQualityIndex(), "gust", speed(sky.windGust, units));
        data.putAll(hour(sky, place, units));
        data.remove("timestamp_local");
        data.remove("timestamp_utc");
        data.remove("pop");
        data.remove("ozone");
        return data;
    }

    private static Map<String, Object> hour(Sky sky, Places.Place place, String units) {
        String local = Instant.ofEpochSecond(sky.epochSecond).atZone(ZoneId.of(place.zone))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
        return obj("timestamp_local", local, "timestamp_utc", utc(sky.epochSecond, "yyyy-MM-dd'T'HH:mm:ss"),
                "ts", sky.epochSecond, "datetime", utc(sky.epochSecond, "yyyy-MM-dd:HH"),
                "temp", temperature(sky.temperature, units), "app_temp", temperature(sky.feelsLike, units),
                "rh", (int) sky.humidity, "dewpt", temperature(sky.dewPoint, units), "clouds", (int) sky.clouds,
                "pres", sky.pressure, "slp", Sky.round1(sky.pressure + 2), "vis", distance(sky.visibility, units),
                "uv", sky.uvIndex, "ozone", sky.ozone,
                "wind_spd", speed(sky.windSpeed, units), "wind_gust_spd", speed(sky.windGust, units),
                "wind_dir", sky.windDirection, "wind_cdir", Sky.compass(sky.windDirection),
                "wind_cdir_full", DIRECTIONS[Sky.sector(sky.windDirection)],
                "pop", sky.precipProbability, "precip", liquid(sky.precipitation, units),
                "snow", liquid(sky.temperature <= 0 ? sky.precipitation * 10 : 0, units),
                "weather", weather(sky), "pod", sky.daylight ? "d" : "n");
    }

    /**
     * The local day from midnight to midnight; ts is local midnight.
     */
    private static Map<String, Object> day(double latitude, double longitude, LocalDate date, Places.Place place,
                                           String units) {
        long midnight = date.atStartOfDay(ZoneId.of(place.zone)).toEpochSecond();
        Sky.Span span = new Sky.Span(latitude, longitude, midnight, 24);
        long[] sun = Sky.sunriseSunset(latitude, longitude, date);
        double lunation = Sky.moonAge(midnight) / 29.53;
        long moonRise = sun[0] + Math.round(lunation * 86400);
        return obj("valid_date", date.toString(), "datetime", date.toString(), "ts", midnight,
                "temp", temperature(span.temperature, units),
                "max_temp", temperature(span.maxTemperature, units), "min_temp", temperature(span.minTemperature, units),
                "high_temp", temperature(span.maxTemperature, units), "low_temp", temperature(span.minTemperature, units),
                "app_max_temp", temperature(span.maxFeelsLike, units), "app_min_temp", temperature(span.minFeelsLike, units),
                "rh", (int) span.humidity, "dewpt", temperature(span.dewPoint, units), "clouds", (int) span.clouds,
                "pres", span.pressure, "slp", Sky.round1(span.pressure + 2), "vis", distance(span.main.visibility, units),
                "uv", span.maxUvIndex, "ozone", span.ozone,
                "wind_spd", speed(span.windSpeed, units), "wind_gust_spd", speed(span.maxGust, units),
                "wind_dir", span.main.windDirection, "wind_cdir", Sky.compass(span.main.windDirection),
                "wind_cdir_full", DIRECTIONS[Sky.sector(span.main.windDirection)],
                "pop", span.maxPrecipProbability, "precip", liquid(span.precipitation, units),
                "snow", liquid(span.snow * 10, units),
                "weather", weather(span.main),
                "moon_phase", Math.round((1 - Math.cos(2 * Math.PI * lunation)) / 2 * 100) / 100.0,
                "moon_phase_lunation", Math.round(lunation * 100) / 100.0,
                "moonrise_ts", moonRise, "moonset_ts", moonRise + 44700,
                "sunrise_ts", sun[0], "sunset_ts", sun[1]);
    }

    private static Map<String, Object> weather(Sky sky) {
        return obj("icon", sky.bitIcon(), "code", sky.condition.bitCode, "description", sky.condition.bitText);
    }

    private static String utc(long epochSecond, String pattern) {
        return Instant.ofEpochSecond(epochSecond).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern(pattern));
    }

    private static double temperature(double celsius, String units) {
        return Sky.round1(units.equals("I") ? celsius * 1.8 + 32 : units.equals("S") ? celsius + 273.15 : celsius);
    }

    private static double speed(double metresPerSecond, String units) {
        return Math.round((units.equals("I") ? metresPerSecond * 2.23694 : metresPerSecond) * 100) / 100.0;
    }

    private static double distance(double km, String units) {
        return Sky.round1(units.equals("I") ? km / 1.609344 : km);
    }

    private static double liquid(double mm, String units) {
        return Math.round((units.equals("I") ? mm / 25.4 : mm) * 100) / 100.0;
    }
}
