/*
 * Assigns HourlyView's four view fields from a source view, which is HourlyView itself when the
 * one-argument constructor is used. It also attaches a debouncing listener on
 * btn_next_hourly_weather that calls onShowDetails. unbind nulls the fields and detaches the
 * listener. A second call throws because the target has already been cleared.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class HourlyView_ViewBinding implements Unbinder {
  private HourlyView target;

  /**
   * The clicked button is not one of HourlyView's fields, so this reference is what unbind uses to
   * remove its listener.
   */
  private View viewNextHourlyWeather;

  @UiThread
  public HourlyView_ViewBinding(HourlyView target) {
    this(target, target);
  }

  @UiThread
  public HourlyView_ViewBinding(final HourlyView target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, and the quoted text names the field in
    // that error.
    target.rvHourlyWeather = Utils.findRequiredViewAsType(source, R.id.rv_hourly_weather, "field 'rvHourlyWeather'", RecyclerView.class);
    target.btnMoreDetails = Utils.findRequiredViewAsType(source, R.id.btn_more_details, "field 'btnMoreDetails'", ViewGroup.class);
    target.tvTitleHourly = Utils.findRequiredViewAsType(source, R.id.tv_title_hourly, "field 'tvTitleHourly'", TextView.class);
    target.tvDetailHourly = Utils.findRequiredViewAsType(source, R.id.tv_more_detail_hourly, "field 'tvDetailHourly'", TextView.class);
    // Only this button is wired here. Taps on tvDetailHourly or btnMoreDetails do not reach
    // onShowDetails through this binding.
    view = Utils.findRequiredView(source, R.id.btn_next_hourly_weather, "method 'onShowDetails'");
    viewNextHourlyWeather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowDetails();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHourlyWeather = null;
    target.btnMoreDetails = null;
    target.tvTitleHourly = null;
    target.tvDetailHourly = null;

    // Detaching the listener drops the anonymous class's reference to the former target.
    viewNextHourlyWeather.setOnClickListener(null);
    viewNextHourlyWeather = null;
  }
}
