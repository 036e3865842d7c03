/*
 * Finds the three temperature TextViews of a TemperatureView by layout id, stores them in its
 * fields and clears them again on unbind. A lookup fails with an error naming the field when the
 * id is missing or the view has another type.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class TemperatureView_ViewBinding implements Unbinder {
  private TemperatureView target;

  @UiThread
  public TemperatureView_ViewBinding(TemperatureView target) {
    // The view binds its own children, so it serves as both the target and the root that is
    // searched.
    this(target, target);
  }

  @UiThread
  public TemperatureView_ViewBinding(TemperatureView target, View source) {
    this.target = target;

    target.tvMinTemperature = Utils.findRequiredViewAsType(source, R.id.tv_min_temperature, "field 'tvMinTemperature'", TextView.class);
    target.tvMaxTemperature = Utils.findRequiredViewAsType(source, R.id.tv_max_temperature, "field 'tvMaxTemperature'", TextView.class);
    target.tvCurrentTemperature = Utils.findRequiredViewAsType(source, R.id.tv_current_temperature, "field 'tvCurrentTemperature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemperatureView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMinTemperature = null;
    target.tvMaxTemperature = null;
    target.tvCurrentTemperature = null;
  }
}
