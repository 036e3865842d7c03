/*
 * Binds IconSetView's RecyclerView field by ID. It uses the view itself as the lookup root when no
 * separate source is given, and clears the field on unbind, which throws if called twice.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.iconset;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class IconSetView_ViewBinding implements Unbinder {
  private IconSetView target;

  @UiThread
  public IconSetView_ViewBinding(IconSetView target) {
    this(target, target);
  }

  @UiThread
  public IconSetView_ViewBinding(IconSetView target, View source) {
    this.target = target;

    // Throws when rv_icon_set is missing from source or is not a RecyclerView.
    target.rvIconSet = Utils.findRequiredViewAsType(source, R.id.rv_icon_set, "field 'rvIconSet'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconSetView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIconSet = null;
  }
}
