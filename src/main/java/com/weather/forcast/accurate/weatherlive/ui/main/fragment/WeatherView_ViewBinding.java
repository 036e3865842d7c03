/*
 * Binds WeatherView's annotated fields to views found by id under a root view, and clears them
 * again on unbind. The constructor looks up each required id and casts the view to its field's
 * type, failing at once if the layout lacks one. unbind nulls the same fields and may run only
 * once per binding.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherScrollView;

public class WeatherView_ViewBinding implements Unbinder {
  private WeatherView target;

  @UiThread
  public WeatherView_ViewBinding(WeatherView target) {
    this(target, target);
  }

  @UiThread
  public WeatherView_ViewBinding(WeatherView target, View source) {
    // The target is kept so unbind can clear its fields later.
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is missing or the
    // view is not of the given class, so a layout change fails here rather than later with a null
    // field.
    target.frDetailsViewMain = Utils.findRequiredViewAsType(source, R.id.fr_details_view_main, "field 'frDetailsViewMain'", FrameLayout.class);
    target.frHourlyViewMain = Utils.findRequiredViewAsType(source, R.id.fr_hourly_view_main, "field 'frHourlyViewMain'", FrameLayout.class);
    target.frDailyForecastViewMain = Utils.findRequiredViewAsType(source, R.id.fr_daily_forecast_view_main, "field 'frDailyForecastViewMain'", FrameLayout.class);
    target.frAirQualityViewMain = Utils.findRequiredViewAsType(source, R.id.fr_air_quality_view_main, "field 'frAirQualityViewMain'", FrameLayout.class);
    target.frWindViewMain = Utils.findRequiredViewAsType(source, R.id.fr_wind_view_main, "field 'frWindViewMain'", FrameLayout.class);
    target.frPreciptationViewMain = Utils.findRequiredViewAsType(source, R.id.fr_preciptation_view_main, "field 'frPreciptationViewMain'", FrameLayout.class);
    target.frNativeTopMain = Utils.findRequiredViewAsType(source, R.id.fr_native_top_main, "field 'frNativeTopMain'", FrameLayout.class);
    target.frSunViewMain = Utils.findRequiredViewAsType(source, R.id.fr_sun_view_main, "field 'frSunViewMain'", FrameLayout.class);
    target.frRadarViewMain = Utils.findRequiredViewAsType(source, R.id.fr_radar_view_main, "field 'frRadarViewMain'", FrameLayout.class);
    target.frWidgetViewMain = Utils.findRequiredViewAsType(source, R.id.fr_widget_view_main, "field 'frWidgetViewMain'", FrameLayout.class);
    target.frShareViewMain = Utils.findRequiredViewAsType(source, R.id.fr_share_view_main, "field 'frShareViewMain'", FrameLayout.class);
    target.frNativeBottomMain = Utils.findRequiredViewAsType(source, R.id.fr_native_bottom_main, "field 'frNativeBottomMain'", FrameLayout.class);
    target.frNativeCenterMain = Utils.findRequiredViewAsType(source, R.id.fr_native_center_main, "field 'frNativeCenterMain'", FrameLayout.class);
    // The view with this id must be a WeatherScrollView, not a plain scroll view, or the cast
    // check fails.
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scroll_view_main, "field 'scrollViewMain'", WeatherScrollView.class);
    target.swipeRefreshWeather = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_weather, "field 'swipeRefreshWeather'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherView target = this.target;
    // A null target means unbind has already run; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding stops holding the WeatherView even while the
    // fields are being reset.
    this.target = null;

    // Nulling every bound field drops the view references; any later use of these fields in
    // WeatherView gives a NullPointerException.
    target.frDetailsViewMain = null;
    target.frHourlyViewMain = null;
    target.frDailyForecastViewMain = null;
    target.frAirQualityViewMain = null;
    target.frWindViewMain = null;
    target.frPreciptationViewMain = null;
    target.frNativeTopMain = null;
    target.frSunViewMain = null;
    target.frRadarViewMain = null;
    target.frWidgetViewMain = null;
    target.frShareViewMain = null;
    target.frNativeBottomMain = null;
    target.frNativeCenterMain = null;
    target.scrollViewMain = null;
    target.swipeRefreshWeather = null;
  }
}
