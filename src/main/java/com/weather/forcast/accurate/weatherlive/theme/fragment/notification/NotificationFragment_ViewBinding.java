/*
 * Sets NotificationFragment's RecyclerView field from the inflated view when constructed and sets
 * it back to null in unbind, so the binding holds the fragment only between the two.
 */
package com.weather.forcast.accurate.weatherlive.theme.fragment.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

/**
 * Butter Knife binding that fills NotificationFragment's RecyclerView from the inflated layout.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to tell a second call from the first.
   */
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Throws if rv_notification_theme_2 is missing or is not a RecyclerView.
    target.rvNotificationTheme2 = Utils.findRequiredViewAsType(source, R.id.rv_notification_theme_2, "field 'rvNotificationTheme2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds no reference to the list view.
    target.rvNotificationTheme2 = null;
  }
}
