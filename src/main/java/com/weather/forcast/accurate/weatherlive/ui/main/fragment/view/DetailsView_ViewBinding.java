/*
 * Assigns DetailsView's thirteen view fields from a source view and attaches a debouncing click
 * listener on fr_details that calls onViewClicked. The single-argument constructor uses the
 * DetailsView itself as the source. unbind nulls the fields and removes the listener. Calling
 * unbind a second time throws, because the target is already cleared.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

/**
 * The order of lookups here does not follow the field declaration order. Every field is still
 * assigned exactly once.
 */
public class DetailsView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. A null value marks the binding as cleared.
   */
  private DetailsView target;

  /**
   * The fr_details container is not a field of DetailsView, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View viewDetails;

  @UiThread
  public DetailsView_ViewBinding(DetailsView target) {
    this(target, target);
  }

  @UiThread
  public DetailsView_ViewBinding(final DetailsView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, and the
    // quoted text names the field in the error. A layout edit that drops any of these ids
    // therefore fails at bind time.
    target.ivLogoDetails = Utils.findRequiredViewAsType(source, R.id.iv_logo_details, "field 'ivLogoDetails'", WeatherIconView.class);
    target.tvWillChillDetails = Utils.findRequiredViewAsType(source, R.id.tv_will_chill_details, "field 'tvWillChillDetails'", TextView.class);
    target.tvTemperatureDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_details, "field 'tvTemperatureDetails'", TextView.class);
    target.tvHourDetails = Utils.findRequiredViewAsType(source, R.id.tv_hour_details, "field 'tvHourDetails'", TextClock.class);
    target.tvDateDetails = Utils.findRequiredViewAsType(source, R.id.tv_date_details, "field 'tvDateDetails'", TextView.class);
    target.tvTemperatureMinDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min_details, "field 'tvTemperatureMinDetails'", TextView.class);
    target.tvPressureDetails = Utils.findRequiredViewAsType(source, R.id.tv_pressure_details, "field 'tvPressureDetails'", TextView.class);
    target.tvTemperatureMaxDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max_details, "field 'tvTemperatureMaxDetails'", TextView.class);
    target.tvUvIndexDetails = Utils.findRequiredViewAsType(source, R.id.tv_uv_index_details, "field 'tvUvIndexDetails'", TextView.class);
    target.tvStatusDetails = Utils.findRequiredViewAsType(source, R.id.tv_status_details, "field 'tvStatusDetails'", TextView.class);
    target.tvWindSpeedDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_details, "field 'tvWindSpeedDetails'", TextView.class);
    target.tvTemperatureType = Utils.findRequiredViewAsType(source, R.id.tv_temperature_type, "field 'tvTemperatureType'", TextView.class);
    target.ivBgDetails = Utils.findRequiredViewAsType(source, R.id.iv_bg_details, "field 'ivBgDetails'", ImageView.class);
    // The clickable view is the whole details frame, not one of the bound text or image views.
    view = Utils.findRequiredView(source, R.id.fr_details, "method 'onViewClicked'");
    viewDetails = view;
    // The debouncing listener ignores rapid repeat taps, which keeps a double tap from opening the
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsView target = this.target;
    // A second unbind fails here rather than dereferencing a null listener holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogoDetails = null;
    target.tvWillChillDetails = null;
    target.tvTemperatureDetails = null;
    target.tvHourDetails = null;
    target.tvDateDetails = null;
    target.tvTemperatureMinDetails = null;
    target.tvPressureDetails = null;
    target.tvTemperatureMaxDetails = null;
    target.tvUvIndexDetails = null;
    target.tvStatusDetails = null;
    target.tvWindSpeedDetails = null;
    target.tvTemperatureType = null;
    target.ivBgDetails = null;

    // Removing the listener drops the anonymous class's reference to the former target, so the
    // view no longer holds on to it.
    viewDetails.setOnClickListener(null);
    viewDetails = null;
  }
}
