package com.weather.forcast.accurate.weatherlive.standin;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Stand-in for the weather services' observations and forecasts: a deterministic model of the
 * weather at a point and an instant. Season and sun follow latitude and the date, the day's warmth
 * follows the solar hour, and slow waves seeded by the point stand for passing weather, so the
 * same request always gets the same answer and neighbouring hours and days change smoothly.
 * Metric units: degrees C, m/s, mm in the hour, km, hPa, percent.
 */
final class Sky {

    /**
     * Condition with its AccuWeather icons (day, night) and phrase, its WeatherBit code, icon and
     * description, and the word a photo of it is tagged with.
     */
    enum Condition {
        CLEAR(1, 33, "Sunny", "Clear", 800, "c01", "Clear sky", "clear"),
        PARTLY_CLOUDY(3, 35, "Partly sunny", "Partly cloudy", 802, "c02", "Scattered clouds", "cloudy"),
        MOSTLY_CLOUDY(6, 38, "Mostly cloudy", "Mostly cloudy", 803, "c03", "Broken clouds", "cloudy"),
        CLOUDY(7, 7, "Cloudy", "Cloudy", 804, "c04", "Overcast clouds", "cloudy"),
        FOG(11, 11, "Fog", "Fog", 741, "a05", "Fog", "fog"),
        LIGHT_RAIN(12, 12, "Showers", "Showers", 500, "r01", "Light rain", "rain"),
        RAIN(18, 18, "Rain", "Rain", 501, "r02", "Moderate rain", "rain"),
        HEAVY_RAIN(18, 18, "Rain", "Rain", 502, "r03", "Heavy rain", "rain"),
        THUNDERSTORM(15, 15, "Thunderstorms", "Thunderstorms", 201, "t02", "Thunderstorm with rain", "rain"),
        SLEET(25, 25, "Sleet", "Sleet", 611, "s05", "Sleet", "snow"),
        SNOW(22, 22, "Snow", "Snow", 601, "s02", "Snow", "snow");

        final int accuDay;
        final int accuNight;
        final String phraseDay;
        final String phraseNight;
        final int bitCode;
        final String bitIcon;
        final String bitText;
        final String tag;

        Condition(int accuDay, int accuNight, String phraseDay, String phraseNight, int bitCode,
                  String bitIcon, String bitText, String tag) {
            this.accuDay = accuDay;
            this.accuNight = accuNight;
            this.phraseDay = phraseDay;
            this.phraseNight = phraseNight;
            this.bitCode = bitCode;
            this.bitIcon = bitIcon;
            this.bitText = bitText;
            this.tag = tag;
        }

        /**
         * "Rain", "Snow" or "Ice" for falling weather, else null.
         */
        String precipitationType() {
            return tag.equals("rain") ? "Rain" : this == SNOW ? "Snow" : this == SLEET ? "Ice" : null;
        }
    }

    final double latitude;
    final double longitude;
    final long epochSecond;
    final double temperature;
    final double feelsLike;
    final double humidity;
    final double dewPoint;
    final double clouds;
    final int precipProbability;
    final double precipitation;
    final double windSpeed;
    final double windGust;
    final int windDirection;
    final double pressure;
    final double visibility;
    final double uvIndex;
    final double ozone;
    final double pm25;
    final boolean daylight;
    final Condition condition;

    Sky(double latitude, double longitude, long epochSecond) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.epochSecond = epochSecond;
        double days = epochSecond / 86400.0;
        double absLat = Math.abs(latitude);
        double sunHeight = sinSunElevation(latitude, longitude, epochSecond);
        daylight = sunHeight > 0;

        clouds = clamp(50 + 55 * wave(days * 0.8, 2) + 12 * Math.sin(days * 5.1 + 6.283 * seed(3)), 0, 100);
        double mean = 27 - 0.45 * Math.max(0, absLat - 15);
        double season = Math.cos(2 * Math.PI * (dayOfYear(epochSecond) - 200) / 365.25) * (latitude >= 0 ? 1 : -1);
        double solarHour = solarHour(longitude, epochSecond);
        double diurnal = 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24) * (1 - clouds / 200);
        temperature = round1(mean + 0.18 * absLat * season + diurnal + 3.5 * wave(days / 3, 1));
        humidity = Math.round(clamp(60 + 0.35 * (clouds - 50) + 12 * wave(days, 4) - 1.5 * diurnal, 15, 100));
        precipProbability = (int) Math.round(clamp((clouds - 55) * 2.2 + 10 * wave(days * 1.5, 5), 0, 100));
        precipitation = precipProbability > 50
                ? round1((precipProbability - 50) / 50.0 * (1.5 + 1.5 * (1 + wave(days * 3, 6)))) : 0;
        windSpeed = round1(2 + 3.5 * (1 + wave(days * 1.2, 7)) + absLat / 20);
        windGust = round1(windSpeed * 1.5);
        windDirection = (int) Math.floorMod(Math.round(360 * seed(8) + 90 * wave(days * 0.7, 9)), 360L);
        pressure = round1(1013 + 9 * wave(days * 0.6, 10) - (clouds - 50) * 0.08);
        double gamma = Math.log(humidity / 100) + 17.62 * temperature / (243.12 + temperature);
        dewPoint = round1(243.12 * gamma / (17.62 - gamma));
        double vapour = humidity / 100 * 6.105 * Math.exp(17.27 * temperature / (237.7 + temperature));
        feelsLike = round1(temperature + 0.33 * vapour - 0.7 * windSpeed - 4);
        boolean fog = precipitation == 0 && humidity >= 92;
        visibility = precipitation >= 2 ? 3 : precipitation > 0 ? 8 : fog ? 0.5 : 16;
        uvIndex = daylight ? round1(12 * Math.pow(sunHeight, 1.2) * (1 - 0.5 * clouds / 100)) : 0;
        ozone = round1(290 + 30 * wave(days * 0.3, 11));
        pm25 = round1((4 + 45 * seed(12)) * (1.3 - windSpeed / 15));

        if (precipitation > 0) {
            condition = temperature <= 0 ? Condition.SNOW : temperature <= 2 ? Condition.SLEET
                    : precipitation >= 3 && temperature >= 22 ? Condition.THUNDERSTORM
                    : precipitation >= 2.5 ? Condition.HEAVY_RAIN
                    : precipitation >= 1 ? Condition.RAIN : Condition.LIGHT_RAIN;
        } else if (fog) {
            condition = Condition.FOG;
        } else {
            condition = clouds < 15 ? Condition.CLEAR : clouds < 45 ? Condition.PARTLY_CLOUDY
                    : clouds < 80 ? Condition.MOSTLY_CLOUDY : Condition.CLOUDY;
        }
    }

    /**
     * The hours of a span (a day, or half a day) summed up: extremes, means and totals, and the
     * hour that stands for it (the wettest one, else the middle one).
     */
    static final class Span {
        final Sky[] hours;
        final Sky main;
        double minTemperature = Double.MAX_VALUE;
        double maxTemperature = -Double.MAX_VALUE;
        double minFeelsLike = Double.MAX_VALUE;
        double maxFeelsLike = -Double.MAX_VALUE;
        double minHumidity = 100;
        double maxHumidity = 0;
        double maxUvIndex;
        double maxGust;
        int maxPrecipProbability;
        double precipitation;
        double snow;
        int wetHours;
        double sunHours;
        final double temperature;
        final double clouds;
        final double humidity;
        final double dewPoint;
        final double windSpeed;
        final double pressure;
        final double ozone;

        Span(double latitude, double longitude, long startSecond, int count) {
            hours = new Sky[count];
            Sky wettest = null;
            double sumTemperature = 0, sumClouds = 0, sumHumidity = 0, sumDew = 0, sumWind = 0, sumPressure = 0, sumOzone = 0;
            for (int i = 0; i < count; i++) {
                Sky sky = hours[i] = new Sky(latitude, longitude, startSecond + i * 3600L);
                minTemperature = Math.min(minTemperature, sky.temperature);
                maxTemperature = Math.max(maxTemperature, sky.temperature);
                minFeelsLike = Math.min(minFeelsLike, sky.feelsLike);
                maxFeelsLike = Math.max(maxFeelsLike, sky.feelsLike);
                minHumidity = Math.min(minHumidity, sky.humidity);
                maxHumidity = Math.max(maxHumidity, sky.humidity);
                maxUvIndex = Math.max(maxUvIndex, sky.uvIndex);
                maxGust = Math.max(maxGust, sky.windGust);
                maxPrecipProbability = Math.max(maxPrecipProbability, sky.precipProbability);
                precipitation += sky.precipitation;
                snow += sky.temperature <= 0 ? sky.precipitation : 0;
                wetHours += sky.precipitation > 0 ? 1 : 0;
                sunHours += sky.daylight ? 1 - sky.clouds / 100 : 0;
                if (sky.precipitation > 0 && (wettest == null || sky.precipitation > wettest.precipitation)) {
                    wettest = sky;
                }
                sumTemperature += sky.temperature;
                sumClouds += sky.clouds;
                sumHumidity += sky.humidity;
                sumDew += sky.dewPoint;
                sumWind += sky.windSpeed;
                sumPressure += sky.pressure;
                sumOzone += sky.ozone;
            }
            main = wettest != null ? wettest : hours[count / 2];
            precipitation = round1(precipitation);
            snow = round1(snow);
            sunHours = round1(sunHours);
            temperature = round1(sumTemperature / count);
            clouds = Math.round(sumClouds / count);
            humidity = Math.round(sumHumidity / count);
            dewPoint = round1(sumDew / count);
            windSpeed = round1(sumWind / count);
            pressure = round1(sumPressure / count);
            ozone = round1(sumOzone / count);
        }
    }

    int accuIcon() {
        return daylight ? condition.accuDay : condition.accuNight;
    }

    String phrase() {
        return daylight ? condition.phraseDay : condition.phraseNight;
    }

    String bitIcon() {
        return condition.bitIcon + (daylight ? "d" : "n");
    }

    /**
     * US EPA air quality index of the PM2.5 concentration.
     */
    int airQualityIndex() {
        double[] c = {0, 12, 35.4, 55.4, 150.4, 250.4, 500.4};
        int[] i = {0, 50, 100, 150, 200, 300, 500};
        for (int k = 1; k < c.length; k++) {
            if (pm25 <= c[k]) {
                return (int) Math.round(i[k - 1] + (i[k] - i[k - 1]) * (pm25 - c[k - 1]) / (c[k] - c[k - 1]));
            }
        }
        return 500;
    }

    /**
     * Which of the 16 compass points (0 = north, clockwise) a bearing is nearest to.
     */
    static int sector(int degrees) {
        return (int) ((degrees + 11.25) / 22.5) % 16;
    }

    static String compass(int degrees) {
        return new String[]{"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW",
                "NW", "NNW"}[sector(degrees)];
    }

    /**
     * Days since the new moon of 2000-01-06 18:14 UTC, within one lunation.
     */
    static double moonAge(long epochSecond) {
        return Math.floorMod(epochSecond - 947182440L, 2551443L) / 86400.0;
    }

    /**
     * Sunrise and sunset (epoch seconds) on the given date at the given longitude and latitude;
     * around the poles the sun stays up (a day of 24 h) or down (both at solar noon).
     */
    static long[] sunriseSunset(double latitude, double longitude, LocalDate date) {
        // Noon is taken as 12:00 mean solar time at the longitude, and sunrise and sunset are when
        // the sun's centre meets the geometric horizon, with no equation-of-time or refraction
        // term, so these times can stand some minutes off the ones real weather services publish.
        long noon = date.toEpochDay() * 86400L + Math.round((12 - longitude / 15) * 3600);
        double declination = declination(date.getDayOfYear());
        double cos = -Math.tan(Math.toRadians(latitude)) * Math.tan(declination);
        double halfDay = Math.toDegrees(Math.acos(clamp(cos, -1, 1))) / 15 * 3600;
        return new long[]{noon - Math.round(halfDay), noon + Math.round(halfDay)};
    }

    private static double declination(int dayOfYear) {
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365);
    }

    private static int dayOfYear(long epochSecond) {
        return Instant.ofEpochSecond(epochSecond).atOffset(ZoneOffset.UTC).getDayOfYear();
    }

    private static double solarHour(double longitude, long epochSecond) {
        return ((Math.floorMod(epochSecond, 86400L) / 3600.0 + longitude / 15) % 24 + 24) % 24;
    }

    private static double sinSunElevation(double latitude, double longitude, long epochSecond) {
        double lat = Math.toRadians(latitude);
        double decl = declination(dayOfYear(epochSecond));
        double hourAngle = Math.toRadians(15 * (solarHour(longitude, epochSecond) - 12));
        return Math.sin(lat) * Math.sin(decl) + Math.cos(lat) * Math.cos(decl) * Math.cos(hourAngle);
    }

    /**
     * A number in [0, 1) fixed by the point and the salt.
     */
    private double seed(int salt) {
        double x = Math.sin(latitude * 12.9898 + longitude * 78.233 + salt * 37.719) * 43758.5453;
        return x - Math.floor(x);
    }

    /**
     * A smooth wave in [-1, 1] over time t, its phases fixed by the point and the salt.
     */
    private double wave(double t, int salt) {
        return 0.6 * Math.sin(t * 0.9 + 6.283 * seed(salt)) + 0.4 * Math.sin(t * 2.3 + 6.283 * seed(salt + 20));
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    static double round1(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
