package com.weather.forcast.accurate.weatherlive.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Written out as Glide's generated API would give it (no annotation processor runs here): the
 * entry point Utils loads its images through.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
