package com.weather.forcast.accurate.weatherlive.ui.base;

/**
 * A view that can show and hide its own loading state while its presenter works.
 */
public interface BaseMvpView extends MvpView {

    void showLoading();

    void hideLoading();
}
