/*
 * Looks up the three views of a daily rain row by resource id and stores them in a
 * DailyMainAdapter.DailyRainHolder. unbind nulls them again and is allowed only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DailyMainAdapter$DailyRainHolder_ViewBinding implements Unbinder {
  private DailyMainAdapter.DailyRainHolder target;

  @UiThread
  public DailyMainAdapter$DailyRainHolder_ViewBinding(DailyMainAdapter.DailyRainHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or holds a view of another class.
    target.viewDailyRain = Utils.findRequiredViewAsType(source, R.id.view_daily_rain, "field 'viewDailyRain'", LinearLayout.class);
    target.ivRainDailyItem = Utils.findRequiredViewAsType(source, R.id.iv_rain_daily_item, "field 'ivRainDailyItem'", ImageView.class);
    target.tvPrecipitationDailyItem = Utils.findRequiredViewAsType(source, R.id.tv_preciptation_daily_item, "field 'tvPrecipitationDailyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyMainAdapter.DailyRainHolder target = this.target;
    // The guard depends on target being nulled below, so a repeated unbind fails loudly instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDailyRain = null;
    target.ivRainDailyItem = null;
    target.tvPrecipitationDailyItem = null;
  }
}
