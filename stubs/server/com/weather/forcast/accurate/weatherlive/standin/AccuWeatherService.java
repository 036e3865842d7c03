/*
 * Answers AccuWeather paths with weather made up by Sky for the places in Places, not with
 * observed data. A path must match ROUTE, and which capture group is set picks the reply; unknown
 * paths get 404 and unknown location keys get 400, each thrown as StandInServers.Failure. Values
 * start out metric and are converted per field by unit.
 */
package com.weather.forcast.accurate.weatherlive.standin;

import static com.weather.forcast.accurate.weatherlive.standin.StandInServers.obj;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.zone.ZoneOffsetTransition;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the AccuWeather API (api.accuweather.com): city by geoposition, top cities,
 * current conditions, daily and hourly forecasts for as many days or hours as the path names, and
 * air quality, by location key, in AccuWeather's JSON shapes. Forecasts are imperial unless
 * metric=true; current conditions carry both.
 */
final class AccuWeatherService implements StandInServers.Service {

    private static final Pattern ROUTE = Pattern.compile(
            "/(locations/v1/cities/geoposition/search|locations/v1/topcities/(\\d+)|currentconditions/v1/(\\d+)"
                    + "|forecasts/v1/daily/(\\d+)day/(\\d+)|forecasts/v1/hourly/(\\d+)hour/(\\d+)"
                    + "|airquality/v2/observations/(\\d+))(\\.json)?");

    /**
     * Metric unit, its type, imperial unit, its type: temperature, speed, distance, liquid,
     * pressure, snow.
     */
    private static final String[][] UNITS = {{"C", "17", "F", "18"}, {"km/h", "7", "mi/h", "9"},
            {"km", "6", "mi", "2"}, {"mm", "3", "in", "1"}, {"mb", "14", "inHg", "12"}, {"cm", "4", "in", "1"}};
    private static final int TEMPERATURE = 0, SPEED = 1, DISTANCE = 2, LIQUID = 3, PRESSURE = 4, SNOW = 5;

    @Override
    public Object answer(String path, Map<String, String> query, long nowMillis) {
        // The apikey parameter is never read, so a request with any key or none is answered.
        // AccuWeather rejects a request that lacks a valid apikey.
        Matcher m = ROUTE.matcher(path);
        if (!m.matches()) {
            throw new StandInServers.Failure(404, error("404", "Api Not Found", path));
        }
        long now = nowMillis / 1000;
        boolean metric = "true".equalsIgnoreCase(query.get("metric"));
        if (m.group(2) != null) {
            List<Object> cities = new ArrayList<>();
            for (Places.Place place : Places.ALL.subList(0, Math.min(Integer.parseInt(m.group(2)), Places.ALL.size()))) {
                cities.add(location(place, now));
            }
            return cities;
        }
        if (m.group(3) != null) {
            return Arrays.asList(current(place(m.group(3), path), now, "true".equalsIgnoreCase(query.get("getphotos"))));
        }
        if (m.group(4) != null) {
            // Any length from 1 to 45 days or 1 to 240 hours is served. AccuWeather offers only
            // fixed lengths: 1, 5, 10, 15 or 45 days, and 1, 12, 24, 72, 120 or 240 hours.
            return daily(place(m.group(5), path), count(m.group(4), 45, path), metric, now);
        }
        if (m.group(6) != null) {
            return hourly(place(m.group(7), path), count(m.group(6), 240, path), metric, now);
        }
        if (m.group(8) != null) {
            return airQuality(place(m.group(8), path), now);
        }
        String[] q = query.getOrDefault("q", "").split(",");
        if (q.length != 2) {
            throw new StandInServers.Failure(400, error("400", "Invalid q parameter", path));
        }
        return location(Places.nearest(StandInServers.number("q", q[0]), StandInServers.number("q", q[1])), now);
    }

    private static Map<String, Object> error(String code, String message, String path) {
        return obj("Code", code, "Message", message, "Reference", path);
    }

    private static Places.Place place(String key, String path) {
        Places.Place place = Places.byKey(Long.parseLong(key));
        if (place == null) {
            throw new StandInServers.Failure(400, error("400", "Invalid location key: " + key, path));
        }
        return place;
    }

    private static int count(String number, int max, String path) {
        int count = Integer.parseInt(number);
        if (count < 1 || count > max) {
            throw new StandInServers.Failure(404, error("404", "Api Not Found", path));
        }
        return count;
    }

    private static Map<String, Object> location(Places.Place place, long now) {
        ZonedDateTime local = Instant.ofEpochSecond(now).atZone(ZoneId.of(place.zone));
        ZoneOffsetTransition next = local.getZone().getRules().nextTransition(local.toInstant());
        return obj("Version", 1, "Key", String.valueOf(place.key), "Type", "City", "Rank", place.rank,
                "LocalizedName", place.name, "EnglishName", place.name, "PrimaryPostalCode", "",
                "Country", obj("ID", place.countryCode, "LocalizedName", place.country, "EnglishName", place.country),
                "AdministrativeArea", obj("LocalizedName", place.region, "EnglishName", place.region, "Level", 1,
                        "CountryID", place.countryCode),
                "TimeZone", obj("Code", local.format(DateTimeFormatter.ofPattern("zzz", Locale.ENGLISH)),
                        "Name", place.zone, "GmtOffset", local.getOffset().getTotalSeconds() / 3600.0,
                        "IsDaylightSaving", local.getZone().getRules().isDaylightSavings(local.toInstant()),
                        "NextOffsetChange", next == null ? null : next.getInstant().toString()),
                "GeoPosition", obj("Latitude", place.latitude, "Longitude", place.longitude),
                "IsAlias", false, "SupplementalAdminAreas", new ArrayList<>());
    }

    private static Map<String, Object> current(Places.Place place, long now, boolean photos) {
        long observed = now - now % 600;
        Sky sky = new Sky(place.latitude, place.longitude, observed);
        double windChill = sky.temperature <= 10
                ? 13.12 + 0.6215 * sky.temperature - 11.37 * Math.pow(sky.windSpeed * 3.6, 0.16)
                + 0.3965 * sky.temperature * Math.pow(sky.windSpeed * 3.6, 0.16) : sky.temperature;
        return obj("LocalObservationDateTime", time(observed, place), "EpochTime", observed,
                "WeatherText", sky.phrase(), "WeatherIcon", sky.accuIcon(),
                "HasPrecipitation", sky.precipitation > 0,
                "PrecipitationType", sky.precipitation > 0 ? sky.condition.precipitationType() : null,
                "IsDayTime", sky.daylight,
                "Temperature", both(TEMPERATURE, sky.temperature),
                "RealFeelTemperature", both(TEMPERATURE, sky.feelsLike),
                "RelativeHumidity", (int) sky.humidity,
                "DewPoint", both(TEMPERATURE, sky.dewPoint),
                "Wind", obj("Direction", direction(sky.windDirection), "Speed", both(SPEED, sky.windSpeed * 3.6)),
                "WindGust", obj("Speed", both(SPEED, sky.windGust * 3.6)),
                "UVIndex", (int) Math.round(sky.uvIndex), "UVIndexText", uvText(sky.uvIndex),
                "Visibility", both(DISTANCE, sky.visibility),
                "CloudCover", (int) sky.clouds,
                "Pressure", both(PRESSURE, sky.pressure),
                "ApparentTemperature", both(TEMPERATURE, sky.feelsLike),
                "WindChillTemperature", both(TEMPERATURE, Sky.round1(windChill)),
                "Precip1hr", both(LIQUID, sky.precipitation),
                "Photos", photos ? photos(place, sky) : null);
    }

    /**
     * Photos of the place in this weather, from the photo list of the photo-search stand-in.
     */
    private static List<Object> photos(Places.Place place, Sky sky) {
        List<Object> photos = new ArrayList<>();
        for (FlickrService.Photo photo : FlickrService.PHOTOS) {
            if (photo.place == place && photo.tag.equals(sky.condition.tag) && photo.daylight == sky.daylight) {
                photos.add(obj("Source", "Flickr", "Description", photo.title,
                        "PortraitLink", photo.url("b"), "LandscapeLink", photo.url("z")));
            }
        }
        return photos;
    }

    private static List<Object> hourly(Places.Place place, int hours, boolean metric, long now) {
        List<Object> list = new ArrayList<>();
        long start = now - now % 3600 + 3600;
        for (int i = 0; i < hours; i++) {
            Sky sky = new Sky(place.latitude, place.longitude, start + i * 3600L);
            boolean cold = sky.temperature <= 2;
            list.add(obj("DateTime", time(sky.epochSecond, place), "EpochDateTime", sky.epochSecond,
                    "WeatherIcon", sky.accuIcon(), "IconPhrase", sky.phrase(),
                    "HasPrecipitation", sky.precipitation > 0,
                    "PrecipitationType", sky.precipitation > 0 ? sky.condition.precipitationType() : null,
                    "IsDaylight", sky.daylight,
                    "Temperature", unit(TEMPERATURE, sky.temperature, metric),
                    "RealFeelTemperature", unit(TEMPERATURE, sky.feelsLike, metric),
                    "DewPoint", unit(TEMPERATURE, sky.dewPoint, metric),
                    "Wind", obj("Speed", unit(SPEED, sky.windSpeed * 3.6, metric), "Direction", direction(sky.windDirection)),
                    "WindGust", obj("Speed", unit(SPEED, sky.windGust * 3.6, metric)),
                    "RelativeHumidity", (int) sky.humidity,
                    "Visibility", unit(DISTANCE, sky.visibility, metric),
                    "UVIndex", (int) Math.round(sky.uvIndex), "UVIndexText", uvText(sky.uvIndex),
                    "PrecipitationProbability", sky.precipProbability,
                    "ThunderstormProbability", sky.condition == Sky.Condition.THUNDERSTORM ? sky.precipProbability / 2 : 0,
                    "RainProbability", cold ? 0 : sky.precipProbability,
                    "SnowProbability", cold ? sky.precipProbability : 0,
                    "IceProbability", 0,
                    "TotalLiquid", unit(LIQUID, sky.precipitation, metric),
                    "Rain", unit(LIQUID, cold ? 0 : sky.precipitation, metric),
                    "Snow", unit(SNOW, cold ? sky.precipitation : 0, metric),
                    "Ice", unit(LIQUID, 0, metric),
                    "CloudCover", (int) sky.clouds));
        }
        return list;
    }

    private static Map<String, Object> daily(Places.Place place, int days, boolean metric, long now) {
        ZoneId zone = ZoneId.of(place.zone);
        LocalDate today = Instant.ofEpochSecond(now).atZone(zone).toLocalDate();
        List<Object> list = new ArrayList<>();
        String headline = null;
        for (int d = 0; d < days; d++) {
            LocalDate date = today.plusDays(d);
            long start = date.atTime(7, 0).atZone(zone).toEpochSecond();
            Sky.Span all = new Sky.Span(place.latitude, place.longitude, start, 24);
            Sky.Span day = new Sky.Span(place.latitude, place.longitude, start, 12);
            Sky.Span night = new Sky.Span(place.latitude, place.longitude, start + 12 * 3600, 12);
            if (headline == null && all.precipitation > 0) {
                headline = all.main.condition.phraseDay + " " + date.getDayOfWeek().getDisplayName(
                        TextStyle.FULL, Locale.ENGLISH);
            }
            long[] sun = Sky.sunriseSunset(place.latitude, place.longitude, date);
            double age = Sky.moonAge(start);
            // The moon times here are an estimate, not astronomy. Rise is sunrise pushed back by
            // the moon's age as a fraction of a day, and set always comes 44700 s (12 h 25 min)
            // later. AccuWeather reports computed moon times.
            long moonRise = sun[0] + Math.round(age / 29.53 * 86400);
            list.add(obj("Date", time(start, place), "EpochDate", start,
                    "Sun", obj("Rise", time(sun[0], place), "EpochRise", sun[0], "Set", time(sun[1], place), "EpochSet", sun[1]),
                    "Moon", obj("Rise", time(moonRise, place), "EpochRise", moonRise,
                            "Set", time(moonRise + 44700, place), "EpochSet", moonRise + 44700,
                            "Phase", moonPhase(age), "Age", (int) age),
                    "Temperature", obj("Minimum", unit(TEMPERATURE, all.minTemperature, metric),
                            "Maximum", unit(TEMPERATURE, all.maxTemperature, metric)),
                    "RealFeelTemperature", obj("Minimum", unit(TEMPERATURE, all.minFeelsLike, metric),
                            "Maximum", unit(TEMPERATURE, all.maxFeelsLike, metric)),
                    "HoursOfSun", all.sunHours,
                    "AirAndPollen", airAndPollen(all),
                    "Day", half(day, true, metric), "Night", half(night, false, metric),
                    "Sources", Arrays.asList("AccuWeather")));
        }
        String lastDay = today.plusDays(days - 1).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
        long start = today.atTime(7, 0).atZone(zone).toEpochSecond();
        // Severity is always 4, and Category is only "rain" or "dry". AccuWeather varies both with
        // the forecast.
        return obj("Headline", obj("EffectiveDate", time(start, place), "EffectiveEpochDate", start, "Severity", 4,
                        "Text", headline != null ? headline : "Dry through " + lastDay,
                        "Category", headline != null ? "rain" : "dry"),
                "DailyForecasts", list);
    }

    private static Map<String, Object> half(Sky.Span span, boolean day, boolean metric) {
        Sky.Condition condition = span.main.condition;
        boolean cold = span.main.temperature <= 2;
        String phrase = day ? condition.phraseDay : condition.phraseNight;
        return obj("Icon", day ? condition.accuDay : condition.accuNight, "IconPhrase", phrase,
                "HasPrecipitation", span.precipitation > 0,
                "PrecipitationType", span.precipitation > 0 ? condition.precipitationType() : null,
                "ShortPhrase", phrase, "LongPhrase", phrase,
                "PrecipitationProbability", span.maxPrecipProbability,
                "ThunderstormProbability", condition == Sky.Condition.THUNDERSTORM ? span.maxPrecipProbability / 2 : 0,
                "RainProbability", cold ? 0 : span.maxPrecipProbability,
                "SnowProbability", cold ? span.maxPrecipProbability : 0, "IceProbability", 0,
                "Wind", obj("Speed", unit(SPEED, span.windSpeed * 3.6, metric), "Direction", direction(span.main.windDirection)),
                "WindGust", obj("Speed", unit(SPEED, span.maxGust * 3.6, metric)),
                "TotalLiquid", unit(LIQUID, span.precipitation, metric),
                "Rain", unit(LIQUID, span.precipitation - span.snow, metric),
                "Snow", unit(SNOW, span.snow, metric), "Ice", unit(LIQUID, 0, metric),
                "HoursOfPrecipitation", (double) span.wetHours, "HoursOfRain", (double) span.wetHours,
                "CloudCover", (int) span.clouds,
                "RelativeHumidity", obj("Minimum", (int) span.minHumidity, "Maximum", (int) span.maxHumidity,
                        "Average", (int) span.humidity));
    }

    /**
     * AirQuality first and UVIndex sixth, as AccuWeather lists them; pollen grows with warmth.
     */
    private static List<Object> airAndPollen(Sky.Span span) {
        int aqi = span.main.airQualityIndex();
        int warmth = (int) Math.max(0, span.maxTemperature - 5);
        int uv = (int) Math.round(span.maxUvIndex);
        String[] aqiNames = {"Good", "Moderate", "Unhealthy (Sensitive)", "Unhealthy", "Very Unhealthy", "Hazardous"};
        int aqiLevel = aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5;
        return Arrays.asList(
                obj("Name", "AirQuality", "Value", aqi, "Category", aqiNames[aqiLevel], "CategoryValue", aqiLevel + 1,
                        "Type", "Particle Pollution"),
                pollen("Grass", warmth * 3), pollen("Mold", warmth * 5), pollen("Ragweed", warmth),
                pollen("Tree", warmth * 2),
                obj("Name", "UVIndex", "Value", uv, "Category", uvText(uv), "CategoryValue",
                        uv <= 2 ? 1 : uv <= 5 ? 2 : uv <= 7 ? 3 : uv <= 10 ? 4 : 5));
    }

    private static Map<String, Object> pollen(String name, int value) {
        int level = value < 30 ? 1 : value < 60 ? 2 : value < 120 ? 3 : 4;
        return obj("Name", name, "Value", value, "Category", new String[]{"Low", "Moderate", "High", "Very High"}[level - 1],
                "CategoryValue", level);
    }

    private static Map<String, Object> airQuality(Places.Place place, long now) {
        long hour = now - now % 3600;
        Sky sky = new Sky(place.latitude, place.longitude, hour);
        int aqi = sky.airQualityIndex();
        return obj("date", time(hour, place), "epochDate", hour, "overallIndex", aqi, "dominantPollutant", "PM2.5",
                "category", aqi <= 50 ? "Good" : aqi <= 100 ? "Moderate" : "Unhealthy",
                "pollutants", Arrays.asList(obj("type", "PM2.5", "name", "Fine Particulate Matter", "index", aqi,
                        "concentration", obj("value", sky.pm25, "unit", "µg/m³"))));
    }

    private static String time(long epochSecond, Places.Place place) {
        return Instant.ofEpochSecond(epochSecond).atZone(ZoneId.of(place.zone))
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"));
    }

    private static Map<String, Object> direction(int degrees) {
        return obj("Degrees", degrees, "Localized", Sky.compass(degrees), "English", Sky.compass(degrees));
    }

    private static String uvText(double uv) {
        return uv < 2.5 ? "Low" : uv < 5.5 ? "Moderate" : uv < 7.5 ? "High" : uv < 10.5 ? "Very High" : "Extreme";
    }

    private static String moonPhase(double age) {
        String[] phases = {"New", "WaxingCrescent", "First", "WaxingGibbous", "Full", "WaningGibbous", "Last",
                "WaningCrescent", "New"};
        return phases[(int) Math.round(age / 29.53 * 8)];
    }

    private static Map<String, Object> both(int kind, double metricValue) {
        return obj("Metric", unit(kind, metricValue, true), "Imperial", unit(kind, metricValue, false));
    }

    /**
     * {"Value", "Unit", "UnitType"} of a metric value, in metric or imperial units.
     */
    private static Map<String, Object> unit(int kind, double metricValue, boolean metric) {
        double value = metric ? metricValue
                : kind == TEMPERATURE ? metricValue * 1.8 + 32
                : kind == SPEED || kind == DISTANCE ? metricValue / 1.609344
                : kind == PRESSURE ? metricValue * 0.02953
                : kind == SNOW ? metricValue / 2.54 : metricValue / 25.4;
        int column = metric ? 0 : 2;
        return obj("Value", Math.round(value * 100) / 100.0, "Unit", UNITS[kind][column],
                "UnitType", Integer.parseInt(UNITS[kind][column + 1]));
    }
}
