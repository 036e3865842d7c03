/*
 * Binds the three views of a widget-theme row to the fields of WidgetAndNotificationHolder and
 * clears them again. The constructor looks up each view by id in the row's root view and fails
 * when a view is absent or of another type. unbind nulls the same fields, once per binding.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WidgetAndNotificationAdapter$WidgetAndNotificationHolder_ViewBinding implements Unbinder {
  private WidgetAndNotificationAdapter.WidgetAndNotificationHolder target;

  @UiThread
  public WidgetAndNotificationAdapter$WidgetAndNotificationHolder_ViewBinding(WidgetAndNotificationAdapter.WidgetAndNotificationHolder target,
      View source) {
    this.target = target;

    target.ivThumbnailWidget = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_widget, "field 'ivThumbnailWidget'", ImageView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper_widget, "field 'ivBackground'", ImageView.class);
    target.btnWidget = Utils.findRequiredViewAsType(source, R.id.btn_widget, "field 'btnWidget'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetAndNotificationAdapter.WidgetAndNotificationHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnailWidget = null;
    target.ivBackground = null;
    target.btnWidget = null;
  }
}
