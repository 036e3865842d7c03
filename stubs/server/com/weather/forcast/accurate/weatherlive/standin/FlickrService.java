/*
 * Answers flickr.photos.search from a fixed set of generated photos: it filters them by text and
 * tags, sorts them by distance when lat and lon are given, then cuts out one page in Flickr's JSON
 * shape.
 */
package com.weather.forcast.accurate.weatherlive.standin;

import static com.weather.forcast.accurate.weatherlive.standin.StandInServers.obj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Flickr's REST API (api.flickr.com/services/rest/), method flickr.photos.search,
 * over a list of photos it holds: one per place, kind of weather and day or night. text= must
 * match every word in a photo's title or tags, tags= any one of its tags; the photos come nearest
 * to lat= and lon= (or lng=) first, a page of per_page at a time. JSON with nojsoncallback=1, else
 * wrapped in jsonFlickrApi(...).
 */
final class FlickrService implements StandInServers.Service {

    static final class Photo {
        final Places.Place place;
        final String tag;
        final boolean daylight;
        final long id;
        final String secret;
        final String title;
        final List<String> tags;

        Photo(Places.Place place, int kind, String tag, String words, boolean daylight) {
            this.place = place;
            this.tag = tag;
            this.daylight = daylight;
            id = place.key * 100 + kind * 2 + (daylight ? 0 : 1);
            secret = Long.toHexString(id * 2654435761L & 0xffffffffL);
            title = words.substring(0, 1).toUpperCase(Locale.ROOT) + words.substring(1, words.indexOf(' '))
                    + " over " + place.name + (daylight ? " by day" : " at night");
            List<String> all = new ArrayList<>(Arrays.asList(words.split(" ")));
            all.add(place.name.toLowerCase(Locale.ROOT).replace(" ", ""));
            all.add(daylight ? "day" : "night");
            tags = Collections.unmodifiableList(all);
        }

        String server() {
            return String.valueOf(1000 + id % 8000);
        }

        int farm() {
            return (int) (1 + id % 9);
        }

        /**
         * Where Flickr keeps the image in the given size letter.
         */
        String url(String size) {
            return "https://farm" + farm() + ".staticflickr.com/" + server() + "/" + id + "_" + secret + "_" + size + ".jpg";
        }

        boolean matchesText(String text) {
            String haystack = (title + " " + String.join(" ", tags)).toLowerCase(Locale.ROOT);
            for (String word : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!haystack.contains(word)) {
                    return false;
                }
            }
            return true;
        }

        boolean matchesAnyTag(String wanted) {
            for (String one : wanted.toLowerCase(Locale.ROOT).split(",")) {
                if (tags.contains(one.replaceAll("\\s+", ""))) {
                    return true;
                }
            }
            return false;
        }
    }

    static final List<Photo> PHOTOS = new ArrayList<>();

    static {
        // Tags as Flickr keeps them: lower case, a tag of several words run together.
        String[][] kinds = {{"clear", "clear sky sunny sun clearsky"},
                {"cloudy", "cloudy clouds overcast partly mostly sky partlycloudy mostlycloudy brokenclouds"},
                {"rain", "rain rainy showers drizzle light heavy lightrain heavyrain thunderstorm"},
                {"snow", "snow snowy sleet winter"}, {"fog", "fog foggy mist haze humidity"}};
        for (Places.Place place : Places.ALL) {
            for (int kind = 0; kind < kinds.length; kind++) {
                PHOTOS.add(new Photo(place, kind, kinds[kind][0], kinds[kind][1], true));
                PHOTOS.add(new Photo(place, kind, kinds[kind][0], kinds[kind][1], false));
            }
        }
    }

    @Override
    public Object answer(String path, Map<String, String> query, long nowMillis) {
        if (!path.equals("/services/rest/") && !path.equals("/services/rest")) {
            throw new StandInServers.Failure(404, obj("stat", "fail", "code", 404, "message", "Not found"));
        }
        // No api_key is read or checked here, whereas Flickr rejects a call without a valid key
        // with error 100.
        String method = query.getOrDefault("method", "");
        Map<String, Object> answer;
        if (!method.equals("flickr.photos.search")) {
            answer = obj("stat", "fail", "code", 112, "message", "Method \"" + method + "\" not found");
        } else {
            String text = query.getOrDefault("text", "");
            String tags = query.getOrDefault("tags", "");
            List<Photo> found = new ArrayList<>();
            for (Photo photo : PHOTOS) {
                if ((text.trim().isEmpty() || photo.matchesText(text)) && (tags.trim().isEmpty() || photo.matchesAnyTag(tags))) {
                    found.add(photo);
                }
            }
            String lon = query.containsKey("lon") ? query.get("lon") : query.get("lng");
            if (query.containsKey("lat") && lon != null) {
                double latitude = StandInServers.number("lat", query.get("lat"));
                double longitude = StandInServers.number("lon", lon);
                // Every match is kept and only ordered by distance, whereas Flickr's geo search
                // keeps just the photos within a radius, 5 km by default.
                found.sort(Comparator.comparingDouble(photo -> Places.distanceKm(photo.place, latitude, longitude)));
            }
            int perPage = (int) Math.max(1, Math.min(500, StandInServers.number("per_page", query.getOrDefault("per_page", "100"))));
            int page = (int) Math.max(1, StandInServers.number("page", query.getOrDefault("page", "1")));
            List<Object> photos = new ArrayList<>();
            for (Photo photo : found.subList(Math.min(found.size(), (page - 1) * perPage), Math.min(found.size(), page * perPage))) {
                photos.add(obj("id", String.valueOf(photo.id), "owner", "standin@N0" + photo.place.key % 10,
                        "secret", photo.secret, "server", photo.server(), "farm", photo.farm(), "title", photo.title,
                        "ispublic", 1, "isfriend", 0, "isfamily", 0));
            }
            answer = obj("photos", obj("page", page, "pages", (found.size() + perPage - 1) / perPage, "perpage", perPage,
                    "total", found.size(), "photo", photos), "stat", "ok");
        }
        return "1".equals(query.get("nojsoncallback")) ? answer
                : "jsonFlickrApi(" + StandInServers.json(answer) + ")";
    }
}
