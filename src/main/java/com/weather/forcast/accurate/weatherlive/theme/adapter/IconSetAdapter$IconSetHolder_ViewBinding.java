/*
 * Binds the icon-set row holder's icon view by finding it in the row layout, and clears it again
 * on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.weather.forcast.accurate.weatherlive.theme.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

public class IconSetAdapter$IconSetHolder_ViewBinding implements Unbinder {
  private IconSetAdapter.IconSetHolder target;

  @UiThread
  public IconSetAdapter$IconSetHolder_ViewBinding(IconSetAdapter.IconSetHolder target, View source) {
    this.target = target;

    target.ivIconSet = Utils.findRequiredViewAsType(source, R.id.iv_icon_set, "field 'ivIconSet'", WeatherIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconSetAdapter.IconSetHolder target = this.target;
    // Nulling the target before the fields makes a second unbind call throw here instead of
    // silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconSet = null;
  }
}
