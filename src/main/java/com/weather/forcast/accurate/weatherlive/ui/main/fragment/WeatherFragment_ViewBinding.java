/*
 * Binds the fragment's details FrameLayout to frContainerHome by id and nulls it on unbind; the
 * lookup fails if the view is missing or is not a FrameLayout.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.frContainerHome = Utils.findRequiredViewAsType(source, R.id.fr_container_details_weather, "field 'frContainerHome'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frContainerHome = null;
  }
}
