/*
 * Turns a weather code plus an icon code into one of the fixed icon names rain, snow, sleet, fog,
 * cloudy, partly-cloudy-day/night or clear-day/night. Codes 800 to 803 depend on the icon code's
 * day or night suffix, while the other listed codes ignore it.
 */
package com.weather.forcast.accurate.weatherlive.utils;

public class WeatherBitUtils {

    // Maps a Weatherbit weather code and icon code to an icon name.
    public static String icon(int id, String ico) {
        // Any code not listed below leaves this empty string as the result.
        String weatherIcon = "";
        // Codes from the 200, 300 and 500 groups all share the rain icon.
        switch (id) {
            case 200:
            case 201:
            case 202:
            case 230:
            case 231:
            case 232:
            case 233:
            case 300:
            case 301:
            case 302:
            case 500:
            case 501:
            case 502:
            case 520:
            case 521:
            case 522:
            case 511:
                weatherIcon = "rain";
                break;
            case 601:
            case 602:
            case 621:
            case 622:
                weatherIcon = "snow";
                break;
            case 610:
                weatherIcon = "snow";
                break;
            case 611:
            case 612:
                weatherIcon = "sleet";
                break;
            case 741:
            case 700:
            case 711:
            case 721:
            case 731:
            case 751:
                weatherIcon = "fog";
                break;
            case 900:
                weatherIcon = "cloudy";
                break;
            // Only the exact icon codes "c03d" or "c03n" (any letter case) choose an icon here, so
            // (803, "c02d") returns "". ico must not be null on these branches, because
            // equalsIgnoreCase is called on it.
            case 803:
                if (ico.equalsIgnoreCase("c03d")) {
                    weatherIcon = "partly-cloudy-day";
                }
                if (ico.equalsIgnoreCase("c03n")) {
                    weatherIcon = "partly-cloudy-night";
                }
                break;
            // 801 and 802 both expect the "c02" icon code; any other value leaves "".
            case 801:
            case 802:
                if (ico.equalsIgnoreCase("c02d")) {
                    weatherIcon = "partly-cloudy-day";
                }
                if (ico.equalsIgnoreCase("c02n")) {
                    weatherIcon = "partly-cloudy-night";
                }
                break;
            case 804:
                weatherIcon = "cloudy";
                break;
            // The last case, so it needs no break; only "c01d" or "c01n" give a clear icon.
            case 800:
                if (ico.equalsIgnoreCase("c01d")) {
                    weatherIcon = "clear-day";
                }
                if (ico.equalsIgnoreCase("c01n")) {
                    weatherIcon = "clear-night";
                }
        }
        return weatherIcon;
    }
}
