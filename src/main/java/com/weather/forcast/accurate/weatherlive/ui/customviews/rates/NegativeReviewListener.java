/*
 * Declares one callback that receives a star count for a negative review.
 */
package com.weather.forcast.accurate.weatherlive.ui.customviews.rates;

public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
