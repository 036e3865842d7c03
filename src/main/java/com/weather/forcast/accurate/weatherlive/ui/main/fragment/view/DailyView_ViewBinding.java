/*
 * Assigns DailyView's fields directly, which is why they must not be private in DailyView. The
 * one-argument constructor passes the DailyView itself as the lookup root, so its layout must
 * already be inflated before the binding is built. In unbind, the target reference is cleared
 * before any field is touched, and that is what lets the null check reject a second call.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.weather.forcast.accurate.weatherlive.R;

/**
 * Binds DailyView's seven view fields from the layout and wires the more-detail link to
 * onViewClicked. unbind undoes both, and a binding can be unbound only once.
 */
public class DailyView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the binding has been cleared.
   */
  private DailyView target;

  /**
   * Holds the clicked view independently of the target's fields, so unbind can still reach it once
   * tvDetailHourly-style fields are set to null.
   */
  private View viewNextDailyWeather;

  @UiThread
  public DailyView_ViewBinding(DailyView target) {
    this(target, target);
  }

  @UiThread
  public DailyView_ViewBinding(final DailyView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the source or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitleDaily = Utils.findRequiredViewAsType(source, R.id.tv_title_daily, "field 'tvTitleDaily'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    // The same view is looked up again below as the click target, so this field and the listener
    // refer to one TextView.
    target.tvDetailDaily = Utils.findRequiredViewAsType(source, R.id.tv_more_detail_daily, "field 'tvDetailDaily'", TextView.class);
    target.rvDailyWeather = Utils.findRequiredViewAsType(source, R.id.rv_daily_weather, "field 'rvDailyWeather'", RecyclerView.class);
    target.rvDailyRainWeather = Utils.findRequiredViewAsType(source, R.id.rv_daily_rain_weather, "field 'rvDailyRainWeather'", RecyclerView.class);
    target.scrollDailyWeather = Utils.findRequiredViewAsType(source, R.id.scroll_daily_weather, "field 'scrollDailyWeather'", HorizontalScrollView.class);
    target.frChartView = Utils.findRequiredViewAsType(source, R.id.fr_chart_view, "field 'frChartView'", FrameLayout.class);
    // The link is kept here too, so unbind can remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_more_detail_daily, "method 'onViewClicked'");
    viewNextDailyWeather = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not run twice for one
    // double tap.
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
    DailyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later or nested call fails the check above.
    this.target = null;

    target.tvTitleDaily = null;
    target.mChart = null;
    target.tvDetailDaily = null;
    target.rvDailyWeather = null;
    target.rvDailyRainWeather = null;
    target.scrollDailyWeather = null;
    target.frChartView = null;

    // Removing the listener drops the anonymous class's reference to the former target.
    viewNextDailyWeather.setOnClickListener(null);
    viewNextDailyWeather = null;
  }
}
