/*
 * Supplies CardView pages by position, plus a page count and a base elevation.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
