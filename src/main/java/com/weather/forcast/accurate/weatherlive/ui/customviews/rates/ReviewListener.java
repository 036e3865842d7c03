/*
 * Declares one callback that receives the star count of a review.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.rates;

public interface ReviewListener {
    void onReview(int stars);
}
