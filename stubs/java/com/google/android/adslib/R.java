// Stand-in for the resource class of the maker's ads library (not served by any registry, not in this project).
// Its resources live in the app's res/, so each field points at the app's generated R.
package com.google.android.adslib;

public final class R {

    public static final class drawable {
        public static final int bg_banner_ads = com.weather.forcast.accurate.weatherlive.R.drawable.bg_banner_ads;
    }
}
