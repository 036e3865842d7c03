/*
 * Binds the hourly row holder with ButterKnife. The constructor looks up three views in the row by
 * id and stores them in the holder's fields, and fails if any view is missing or has the wrong
 * type. unbind clears those fields again and may be called only once per binder.
 */
package com.weather.forcast.accurate.weatherlive.todays;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WeatherNewsAdapter$HourlyHolder_ViewBinding implements Unbinder {
  private WeatherNewsAdapter.HourlyHolder target;

  @UiThread
  public WeatherNewsAdapter$HourlyHolder_ViewBinding(WeatherNewsAdapter.HourlyHolder target,
      View source) {
    this.target = target;

    target.tvTemperatureHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_temperature_hourly_item, "field 'tvTemperatureHourlyItem'", TextView.class);
    target.ivHourlyItem = Utils.findRequiredViewAsType(source, R.id.iv_hourly_item, "field 'ivHourlyItem'", ImageView.class);
    target.tvTimeHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_time_hourly_item, "field 'tvTimeHourlyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherNewsAdapter.HourlyHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperatureHourlyItem = null;
    target.ivHourlyItem = null;
    target.tvTimeHourlyItem = null;
  }
}
