/*
 * Binds SunView's six fields (sunrise and sunset texts, moon icon and label, the circular bar and
 * the title) to their views in source, and clears them on unbind.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.CircularSeekBar;

public class SunView_ViewBinding implements Unbinder {
  private SunView target;

  /**
   * Searches the target's own view tree, so its layout must already be inflated.
   */
  @UiThread
  public SunView_ViewBinding(SunView target) {
    this(target, target);
  }

  @UiThread
  public SunView_ViewBinding(SunView target, View source) {
    this.target = target;

    target.tvSunriseAddress = Utils
        .findRequiredViewAsType(source, R.id.tv_sunrise_address, "field 'tvSunriseAddress'", TextView.class);
    target.tvSunsetAddress = Utils
        .findRequiredViewAsType(source, R.id.tv_sunset_address, "field 'tvSunsetAddress'", TextView.class);
    // Fails at bind time if the id is missing or the view has another type. circularSeekBar in
    // particular must be a CircularSeekBar.
    target.ivMoonNew = Utils.findRequiredViewAsType(source, R.id.iv_moon_new, "field 'ivMoonNew'", ImageView.class);
    target.tvMoonTitleNew = Utils
        .findRequiredViewAsType(source, R.id.tv_moon_title_new, "field 'tvMoonTitleNew'", TextView.class);
    target.circularSeekBar = Utils
        .findRequiredViewAsType(source, R.id.circularSeekBar, "field 'circularSeekBar'", CircularSeekBar.class);
    target.tvTitleSunMoon = Utils
        .findRequiredViewAsType(source, R.id.tv_title_sun_moon, "field 'tvTitleSunMoon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binder drops its own reference.
    SunView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws on the check above.
    this.target = null;

    // Nulls every field bound in the constructor, so SunView must not touch them afterwards and
    // pending animation steps must already be removed.
    target.tvSunriseAddress = null;
    target.tvSunsetAddress = null;
    target.ivMoonNew = null;
    target.tvMoonTitleNew = null;
    target.circularSeekBar = null;
    target.tvTitleSunMoon = null;
  }
}
