package com.weather.forcast.accurate.weatherlive.ui.proversion.model;

/**
 * Receives the prices found by a store query.
 */
public interface ResponsePurchaseListener {
    void onResponsePurchase(AppPurchases appPurchases);
}
