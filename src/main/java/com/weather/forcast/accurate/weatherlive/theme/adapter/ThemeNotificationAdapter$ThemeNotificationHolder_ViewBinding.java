/*
 * Connects the notification-theme row holder to its four views: preview image, item card, apply
 * text and checked mark. Each lookup uses findRequiredViewAsType, which fails if the id is absent
 * from the layout or the view has another type. unbind clears all four fields and may be called
 * only once.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class ThemeNotificationAdapter$ThemeNotificationHolder_ViewBinding implements Unbinder {
  private ThemeNotificationAdapter.ThemeNotificationHolder target;

  @UiThread
  public ThemeNotificationAdapter$ThemeNotificationHolder_ViewBinding(ThemeNotificationAdapter.ThemeNotificationHolder target,
      View source) {
    this.target = target;

    target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification_preview, "field 'ivNotification'", ImageView.class);
    target.btnWidget = Utils.findRequiredViewAsType(source, R.id.btn_notification_item, "field 'btnWidget'", CardView.class);
    target.btnApplyNotification = Utils.findRequiredViewAsType(source, R.id.btn_apply_notification, "field 'btnApplyNotification'", TextView.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked_notification, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeNotificationAdapter.ThemeNotificationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.ivNotification = null;
    target.btnWidget = null;
    target.btnApplyNotification = null;
    target.ivChecked = null;
  }
}
