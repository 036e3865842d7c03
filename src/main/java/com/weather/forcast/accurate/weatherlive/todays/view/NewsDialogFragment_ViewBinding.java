/*
 * Connects the dialog's settings and details buttons to onSettings and onViewClicked through
 * debouncing click listeners. It keeps both views so that unbind can later remove those listeners
 * and drop the target. Utils.findRequiredView throws if either id is missing from the source view.
 */
package com.weather.forcast.accurate.weatherlive.todays.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class NewsDialogFragment_ViewBinding implements Unbinder {
  private NewsDialogFragment target;

  private View view7f0900ac;

  private View view7f090098;

  @UiThread
  public NewsDialogFragment_ViewBinding(NewsDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_settings_dialog_news, "method 'onSettings'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_details_weather_news, "method 'onViewClicked'");
    view7f090098 = view;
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
    // A second unbind throws, since target is nulled the first time. Clearing the listeners lets
    // the fragment and its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090098.setOnClickListener(null);
    view7f090098 = null;
  }
}
