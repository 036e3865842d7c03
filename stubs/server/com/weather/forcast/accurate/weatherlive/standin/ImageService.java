package com.weather.forcast.accurate.weatherlive.standin;

import static com.weather.forcast.accurate.weatherlive.standin.StandInServers.obj;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the image hosts the app loads from: Flickr's photo farms
 * (farmN.staticflickr.com/SERVER/ID_SECRET_SIZE.jpg, for the photos the photo-search stand-in
 * holds) and the host of the animated backgrounds (photo.media-host.example/weather1809/bg/bg_gif/
 * NAME.gif). Each image is small and of one solid colour computed from its path: a JPEG in a hue
 * from the photo's id, bright by day and dark at night; a GIF in the colour of the condition its
 * name gives. Other paths answer 404.
 */
final class ImageService {
    private static final Pattern PHOTO = Pattern.compile("/(\\d+)/(\\d+)_([0-9a-f]+)_[a-z]\\.jpg");
    private static final Pattern GIF = Pattern.compile("/weather1809/bg/bg_gif/([a-z_]+)\\.gif");
    private static final Map<String, Color> CONDITIONS = new LinkedHashMap<>();

    static {
        CONDITIONS.put("sun", new Color(0xF2B705));
        CONDITIONS.put("clear_night", new Color(0x1B2A4A));
        CONDITIONS.put("cloudy_day", new Color(0x9AAFC4));
        CONDITIONS.put("cloudy", new Color(0x56626F));
        CONDITIONS.put("rain", new Color(0x2A64A8));
        CONDITIONS.put("foggy", new Color(0xB5B2A6));
        CONDITIONS.put("wind", new Color(0x4FA38F));
        CONDITIONS.put("sleet", new Color(0x7B6FC0));
        CONDITIONS.put("snow", new Color(0xE6EEF7));
    }

    private ImageService() {
    }

    /** A photo of the photo search, in JPEG. */
    static Object photo(String path, Map<String, String> query, long nowMillis) {
        Matcher m = PHOTO.matcher(path);
        if (m.matches()) {
            for (FlickrService.Photo photo : FlickrService.PHOTOS) {
                if (String.valueOf(photo.id).equals(m.group(2)) && photo.secret.equals(m.group(3))
                        && photo.server().equals(m.group(1))) {
                    float hue = (photo.id * 0.618034f) % 1f;
                    return image(Color.getHSBColor(hue, 0.6f, photo.daylight ? 0.85f : 0.35f), "jpg");
                }
            }
        }
        throw new StandInServers.Failure(404, obj("error", "no photo at " + path));
    }

    /** An animated background of a condition, in GIF. */
    static Object gif(String path, Map<String, String> query, long nowMillis) {
        Matcher m = GIF.matcher(path);
        if (!m.matches() || !CONDITIONS.containsKey(m.group(1))) {
            throw new StandInServers.Failure(404, obj("error", "no background at " + path));
        }
        return image(CONDITIONS.get(m.group(1)), "gif");
    }

    private static byte[] image(Color color, String format) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
