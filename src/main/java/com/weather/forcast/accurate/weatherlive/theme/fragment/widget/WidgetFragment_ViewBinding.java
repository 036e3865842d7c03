/*
 * Binds WidgetFragment's grid field to rv_widget_theme_2 in the given root view and clears it
 * again on unbind. findRequiredViewAsType fails if the view is missing or has another type. A
 * second unbind throws IllegalStateException.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WidgetFragment_ViewBinding implements Unbinder {
  private WidgetFragment target;

  @UiThread
  public WidgetFragment_ViewBinding(WidgetFragment target, View source) {
    this.target = target;

    target.rvWidgetTheme2 = Utils.findRequiredViewAsType(source, R.id.rv_widget_theme_2, "field 'rvWidgetTheme2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWidgetTheme2 = null;
  }
}
