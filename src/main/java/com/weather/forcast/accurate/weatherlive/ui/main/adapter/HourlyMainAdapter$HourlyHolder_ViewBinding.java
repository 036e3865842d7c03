/*
 * Looks up the four views of an hourly forecast row by resource id and stores them in a
 * HourlyMainAdapter.HourlyHolder. unbind clears the same fields once and rejects any later call.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

public class HourlyMainAdapter$HourlyHolder_ViewBinding implements Unbinder {
  private HourlyMainAdapter.HourlyHolder target;

  @UiThread
  public HourlyMainAdapter$HourlyHolder_ViewBinding(HourlyMainAdapter.HourlyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class. The quoted
    // text only names the field in that error.
    target.tvTemperatureHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_temperature_hourly_item, "field 'tvTemperatureHourlyItem'", TextView.class);
    target.ivHourlyItem = Utils.findRequiredViewAsType(source, R.id.iv_hourly_item, "field 'ivHourlyItem'", WeatherIconView.class);
    target.tvTimeHourlyItem = Utils.findRequiredViewAsType(source, R.id.tv_time_hourly_item, "field 'tvTimeHourlyItem'", TextView.class);
    target.rlHourlyHomeItem = Utils.findRequiredViewAsType(source, R.id.rl_hourly_home_item, "field 'rlHourlyHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HourlyMainAdapter.HourlyHolder target = this.target;
    // target is set to null in the next step, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemperatureHourlyItem = null;
    target.ivHourlyItem = null;
    target.tvTimeHourlyItem = null;
    target.rlHourlyHomeItem = null;
  }
}
