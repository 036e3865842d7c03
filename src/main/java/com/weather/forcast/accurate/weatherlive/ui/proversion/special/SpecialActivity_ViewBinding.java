/*
 * ButterKnife binder for SpecialActivity that looks up the frame container once and stores it in
 * the activity's field. unbind clears that field.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // With no source view given, the lookup searches the window's decor view, which holds the
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    target.frSpecial = Utils.findRequiredViewAsType(source, R.id.fr_special, "field 'frSpecial'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialActivity target = this.target;
    // unbind works once: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frSpecial = null;
  }
}
