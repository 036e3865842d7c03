/*
 * Cross-fades pages in place: each page is shifted back by its scroll offset so it stays put, and
 * it fades as it leaves the centre, so at position 0.5 it is half transparent.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * (float) page.getWidth());
        page.setAlpha(1.0f - Math.abs(position));
    }
}
