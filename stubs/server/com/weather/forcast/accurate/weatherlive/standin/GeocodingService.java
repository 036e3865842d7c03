/*
 * Answers Google reverse geocoding and Mapbox forward and reverse geocoding from the fixed place
 * list: a point resolves to its nearest place, and a name to each place matching every word of it.
 */
package com.weather.forcast.accurate.weatherlive.standin;

import static com.weather.forcast.accurate.weatherlive.standin.StandInServers.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for two geocoding services over the places the stand-in servers hold: Google's
 * Geocoding API (maps.googleapis.com, reverse geocoding with latlng=) and Mapbox's Geocoding API
 * v5 (api.mapbox.com, mapbox.places/{query}.json forward by name, or reverse for "lng,lat"), in
 * their JSON shapes. A point resolves to the nearest place; a name to each place whose full name
 * holds every word of it.
 */
final class GeocodingService {

    private static final Pattern MAPBOX = Pattern.compile("/geocoding/v5/mapbox\\.places/(.+)\\.json");
    private static final Pattern POINT = Pattern.compile("\\s*(-?[\\d.]+)\\s*,\\s*(-?[\\d.]+)\\s*");

    private GeocodingService() {
    }

    static Object google(String path, Map<String, String> query, long nowMillis) {
        if (!path.equals("/maps/api/geocode/json")) {
            throw new StandInServers.Failure(404, obj("error_message", "Not found: " + path));
        }
        // Only latlng is handled, so a forward request with address=, which Google geocodes, gets
        // INVALID_REQUEST here; no key is checked either, though Google answers REQUEST_DENIED
        // without one.
        Matcher point = POINT.matcher(query.getOrDefault("latlng", ""));
        if (!point.matches()) {
            return obj("results", new ArrayList<>(), "status", "INVALID_REQUEST",
                    "error_message", "Invalid request. Missing or malformed the 'latlng' parameter.");
        }
        Places.Place place = Places.nearest(StandInServers.number("latlng", point.group(1)),
                StandInServers.number("latlng", point.group(2)));
        Map<String, Object> city = obj("long_name", place.name, "short_name", place.name,
                "types", Arrays.asList("locality", "political"));
        Map<String, Object> region = obj("long_name", place.region, "short_name", place.region,
                "types", Arrays.asList("administrative_area_level_1", "political"));
        Map<String, Object> country = obj("long_name", place.country, "short_name", place.countryCode,
                "types", Arrays.asList("country", "political"));
        return obj("results", Arrays.asList(
                googleResult(place, "locality", place.fullName(), Arrays.asList(city, region, country)),
                googleResult(place, "country", place.country, Arrays.asList(country))),
                "status", "OK");
    }

    private static Map<String, Object> googleResult(Places.Place place, String type, String address,
                                                    List<Object> components) {
        return obj("address_components", components, "formatted_address", address,
                "geometry", obj("location", obj("lat", place.latitude, "lng", place.longitude),
                        "location_type", "APPROXIMATE",
                        "viewport", obj("northeast", obj("lat", place.latitude + 0.2, "lng", place.longitude + 0.2),
                                "southwest", obj("lat", place.latitude - 0.2, "lng", place.longitude - 0.2))),
                "place_id", type + "." + place.key, "types", Arrays.asList(type, "political"));
    }

    static Object mapbox(String path, Map<String, String> query, long nowMillis) {
        Matcher m = MAPBOX.matcher(path);
        if (!m.matches()) {
            throw new StandInServers.Failure(404, obj("message", "Not Found"));
        }
        String search = m.group(1);
        List<Object> features = new ArrayList<>();
        Matcher point = POINT.matcher(search);
        if (point.matches()) {
            double longitude = StandInServers.number("longitude", point.group(1));
            double latitude = StandInServers.number("latitude", point.group(2));
            Places.Place place = Places.nearest(latitude, longitude);
            features.add(feature(place, "place." + place.key, "place", place.name, place.fullName()));
            features.add(feature(place, "country." + place.countryCode, "country", place.country, place.country));
            return obj("type", "FeatureCollection", "query", Arrays.asList(longitude, latitude), "features", features,
                    "attribution", "stand-in");
        }
        // No access_token is checked, while Mapbox answers 401 without one, and limit has no cap
        // here, though Mapbox allows at most 10.
        int limit = (int) StandInServers.number("limit", query.getOrDefault("limit", "5"));
        for (Places.Place place : Places.search(search)) {
            if (features.size() < limit) {
                features.add(feature(place, "place." + place.key, "place", place.name, place.fullName()));
            }
        }
        return obj("type", "FeatureCollection",
                "query", Arrays.asList(search.toLowerCase(Locale.ROOT).trim().split("\\s+")),
                "features", features, "attribution", "stand-in");
    }

    private static Map<String, Object> feature(Places.Place place, String id, String type, String text, String name) {
        List<Double> center = Arrays.asList(place.longitude, place.latitude);
        List<Object> context = new ArrayList<>();
        if (type.equals("place")) {
            context.add(obj("id", "region." + place.key, "text", place.region));
            context.add(obj("id", "country." + place.countryCode, "short_code", place.countryCode.toLowerCase(Locale.ROOT),
                    "text", place.country));
        }
        return obj("id", id, "type", "Feature", "place_type", Arrays.asList(type), "relevance", 1,
                "properties", obj(), "text", text, "place_name", name,
                "bbox", Arrays.asList(place.longitude - 0.3, place.latitude - 0.3, place.longitude + 0.3, place.latitude + 0.3),
                "center", center, "geometry", obj("type", "Point", "coordinates", center), "context", context);
    }
}
