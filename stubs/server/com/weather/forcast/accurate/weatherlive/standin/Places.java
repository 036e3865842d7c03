package com.weather.forcast.accurate.weatherlive.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in data for the weather and geocoding services: the small list of places the stand-in
 * servers know. Coordinates resolve to the nearest of them, a name query to those whose full name
 * holds every word of the query, and a location key to the place that carries it.
 */
final class Places {

    static final class Place {
        final long key;
        final String name;
        final String region;
        final String country;
        final String countryCode;
        final String zone;
        final double latitude;
        final double longitude;
        final int rank;

        Place(long key, String name, String region, String country, String countryCode, String zone,
              double latitude, double longitude, int rank) {
            this.key = key;
            this.name = name;
            this.region = region;
            this.country = country;
            this.countryCode = countryCode;
            this.zone = zone;
            this.latitude = latitude;
            this.longitude = longitude;
            this.rank = rank;
        }

        /**
         * "Hanoi, Vietnam" when the region has the city's name, else "Paris, Ile-de-France, France".
         */
        String fullName() {
            return name + (region.equals(name) ? "" : ", " + region) + ", " + country;
        }
    }

    static final List<Place> ALL = Arrays.asList(
            new Place(1001, "Hanoi", "Hanoi", "Vietnam", "VN", "Asia/Ho_Chi_Minh", 21.0285, 105.8542, 10),
            new Place(1002, "Ho Chi Minh City", "Ho Chi Minh City", "Vietnam", "VN", "Asia/Ho_Chi_Minh", 10.8231, 106.6297, 10),
            new Place(1003, "Tokyo", "Tokyo", "Japan", "JP", "Asia/Tokyo", 35.6762, 139.6503, 10),
            new Place(1004, "New Delhi", "Delhi", "India", "IN", "Asia/Kolkata", 28.6139, 77.2090, 10),
            new Place(1005, "London", "England", "United Kingdom", "GB", "Europe/London", 51.5072, -0.1276, 10),
            new Place(1006, "Paris", "Ile-de-France", "France", "FR", "Europe/Paris", 48.8566, 2.3522, 10),
            new Place(1007, "Berlin", "Berlin", "Germany", "DE", "Europe/Berlin", 52.5200, 13.4050, 10),
            new Place(1008, "Moscow", "Moscow", "Russia", "RU", "Europe/Moscow", 55.7558, 37.6173, 10),
            new Place(1009, "Cairo", "Cairo", "Egypt", "EG", "Africa/Cairo", 30.0444, 31.2357, 10),
            new Place(1010, "Nairobi", "Nairobi", "Kenya", "KE", "Africa/Nairobi", -1.2921, 36.8219, 15),
            new Place(1011, "New York", "New York", "United States", "US", "America/New_York", 40.7128, -74.0060, 10),
            new Place(1012, "Los Angeles", "California", "United States", "US", "America/Los_Angeles", 34.0522, -118.2437, 10),
            new Place(1013, "Paris", "Texas", "United States", "US", "America/Chicago", 33.6609, -95.5555, 45),
            new Place(1014, "Sao Paulo", "Sao Paulo", "Brazil", "BR", "America/Sao_Paulo", -23.5505, -46.6333, 10),
            new Place(1015, "Sydney", "New South Wales", "Australia", "AU", "Australia/Sydney", -33.8688, 151.2093, 10),
            new Place(1016, "Reykjavik", "Capital Region", "Iceland", "IS", "Atlantic/Reykjavik", 64.1466, -21.9426, 20));

    private Places() {
    }

    /**
     * The place nearest to the point, by great-circle distance.
     */
    static Place nearest(double latitude, double longitude) {
        Place best = ALL.get(0);
        for (Place place : ALL) {
            if (distanceKm(place, latitude, longitude) < distanceKm(best, latitude, longitude)) {
                best = place;
            }
        }
        return best;
    }

    static double distanceKm(Place place, double latitude, double longitude) {
        double p1 = Math.toRadians(latitude);
        double p2 = Math.toRadians(place.latitude);
        double dp = p2 - p1;
        double dl = Math.toRadians(place.longitude - longitude);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Places whose full name contains every word of the query, ignoring case, best ranked first.
     */
    static List<Place> search(String query) {
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        List<Place> found = new ArrayList<>();
        for (Place place : ALL) {
            String full = place.fullName().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= full.contains(word);
            }
            if (all) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Integer.compare(a.rank, b.rank));
        return found;
    }

    /**
     * The place holding an AccuWeather-style location key, or null.
     */
    static Place byKey(long key) {
        for (Place place : ALL) {
            if (place.key == key) {
                return place;
            }
        }
        return null;
    }
}
