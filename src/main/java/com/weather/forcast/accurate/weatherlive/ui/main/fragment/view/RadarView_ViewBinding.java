/*
 * Wires the radar container's click to RadarView.onViewClicked and removes that wiring on unbind.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class RadarView_ViewBinding implements Unbinder {
  private RadarView target;

  /**
   * Kept so unbind can take the listener off the same view.
   */
  private View view2131296556;

  @UiThread
  public RadarView_ViewBinding(RadarView target) {
    this(target, target);
  }

  @UiThread
  public RadarView_ViewBinding(final RadarView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fr_container_radar, "method 'onViewClicked'");
    view2131296556 = view;
    // The debouncing listener drops clicks that arrive right after a handled one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops later clicks from reaching the released target.
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
  }
}
