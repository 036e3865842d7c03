/*
 * Plain ScrollView with the constructors used from code and from layout XML; it adds no behaviour
 * of its own.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Vertical scroller of the home weather page.
 */
public class WeatherScrollView extends ScrollView {

    public WeatherScrollView(Context context) {
        super(context);
    }

    public WeatherScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
