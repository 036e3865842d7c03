package com.weather.forcast.accurate.weatherlive.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for a weather condition icon; the icon comes from the chosen icon set.
 */
public class WeatherIconView extends AppCompatImageView {

    public WeatherIconView(Context context) {
        super(context);
    }

    public WeatherIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the drawable with the given resource id.
     */
    public void setWeatherIcon(int iconResId) {
        setImageResource(iconResId);
    }
}
