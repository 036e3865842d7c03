/*
 * Binds the RecyclerView field of RadarMenuView and releases it again. The two-argument
 * constructor looks the view up by id in the source view and assigns it. The one-argument form
 * uses the target itself as the source. unbind nulls the field.
 */
package com.weather.forcast.accurate.weatherlive.maps.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class RadarMenuView_ViewBinding implements Unbinder {
  private RadarMenuView target;

  @UiThread
  public RadarMenuView_ViewBinding(RadarMenuView target) {
    this(target, target);
  }

  @UiThread
  public RadarMenuView_ViewBinding(RadarMenuView target, View source) {
    this.target = target;

    target.rvMenuLayer = Utils.findRequiredViewAsType(source, R.id.rv_menu_layer, "field 'rvMenuLayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarMenuView target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenuLayer = null;
  }
}
