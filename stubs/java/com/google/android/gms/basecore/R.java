// Stand-in for the resource class of the maker's basecore library (not served by any registry, not in this
// project). Its resources live in the app's res/, so each field points at the app's generated R.
package com.google.android.gms.basecore;

public final class R {

    public static final class string {
        public static final int loading_ads = com.weather.forcast.accurate.weatherlive.R.string.loading_ads;
    }
}
