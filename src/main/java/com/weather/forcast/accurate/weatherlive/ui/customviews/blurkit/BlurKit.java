package com.weather.forcast.accurate.weatherlive.ui.customviews.blurkit;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps in plain Java (a box blur run across and then down). init is called once from the
 * application; getInstance gives the blurrer afterwards.
 */
public class BlurKit {

    private static BlurKit instance;

    private BlurKit() {
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new BlurKit();
        }
    }

    /**
     * Throws IllegalStateException before init.
     */
    public static BlurKit getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BlurKit.init(Context) has not been called");
        }
        return instance;
    }

    /**
     * Blurs src in place, each pixel becoming the mean of the (2 * radius + 1) square around it,
     * and returns it. src must be mutable; a radius below 1 leaves it as it is.
     */
    public Bitmap blur(Bitmap src, int radius) {
        if (radius < 1) {
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        int[] pixels = new int[width * height];
        src.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        boxBlur(pixels, temp, width, height, radius, 1, width);
        boxBlur(temp, pixels, height, width, radius, width, 1);
        src.setPixels(pixels, 0, width, 0, 0, width, height);
        return src;
    }

    /**
     * Averages along lines of length pixels: step is the distance between neighbours on a line,
     * lineStep the distance between the starts of two lines. Edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + Math.max(0, Math.min(i, length - 1)) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[start + i * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + Math.max(0, i - radius) * step];
                int entering = in[start + Math.min(length - 1, i + radius + 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
