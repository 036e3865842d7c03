/*
 * Connects the widget-theme row holder to its background image, thumbnail image and clickable card
 * by resource id. Each lookup fails at construction time if the id is missing from the row layout
 * or the view has a different type. unbind nulls the holder reference first and then the three
 * view fields, so it can run only once.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class ThemeWidgetsAdapter$ThemeWidgetHolder_ViewBinding implements Unbinder {
  private ThemeWidgetsAdapter.ThemeWidgetHolder target;

  @UiThread
  public ThemeWidgetsAdapter$ThemeWidgetHolder_ViewBinding(ThemeWidgetsAdapter.ThemeWidgetHolder target, View source) {
    this.target = target;

    target.ivWallpaperWidget = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper_widget, "field 'ivWallpaperWidget'", ImageView.class);
    target.ivThumbnailWidget = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_widget, "field 'ivThumbnailWidget'", ImageView.class);
    target.btnWidget = Utils.findRequiredViewAsType(source, R.id.btn_widget, "field 'btnWidget'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeWidgetsAdapter.ThemeWidgetHolder target = this.target;
    // On a second unbind, target is already null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWallpaperWidget = null;
    target.ivThumbnailWidget = null;
    target.btnWidget = null;
  }
}
