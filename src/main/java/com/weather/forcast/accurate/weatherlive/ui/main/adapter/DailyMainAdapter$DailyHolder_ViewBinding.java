/*
 * Looks up each view of a daily weather row by its resource id and stores it in the matching field
 * of a DailyMainAdapter.DailyHolder, then clears those fields on unbind. The constructor binds all
 * six fields at once, and unbind undoes them a single time.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

public class DailyMainAdapter$DailyHolder_ViewBinding implements Unbinder {
  private DailyMainAdapter.DailyHolder target;

  @UiThread
  public DailyMainAdapter$DailyHolder_ViewBinding(DailyMainAdapter.DailyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the
    // requested class. The quoted field name only serves to make that error message readable.
    target.viewDailyItem = Utils.findRequiredViewAsType(source, R.id.ll_daily_item, "field 'viewDailyItem'", LinearLayout.class);
    target.frDailyItem = Utils.findRequiredViewAsType(source, R.id.fr_daily_item, "field 'frDailyItem'", FrameLayout.class);
    target.tvDateDaily = Utils.findRequiredViewAsType(source, R.id.tv_date_daily_item, "field 'tvDateDaily'", TextView.class);
    target.ivStatusDailyItem = Utils.findRequiredViewAsType(source, R.id.iv_status_daily_item, "field 'ivStatusDailyItem'", WeatherIconView.class);
    target.btnDateDailyItem = Utils.findRequiredViewAsType(source, R.id.btn_date_daily_item, "field 'btnDateDailyItem'", LinearLayout.class);
    target.tvMonthlyItem = Utils.findRequiredViewAsType(source, R.id.tv_monthly_daily_item, "field 'tvMonthlyItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyMainAdapter.DailyHolder target = this.target;
    // A second unbind call throws because the first call already nulled target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the holder's fields are cleared, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.viewDailyItem = null;
    target.frDailyItem = null;
    target.tvDateDaily = null;
    target.ivStatusDailyItem = null;
    target.btnDateDailyItem = null;
    target.tvMonthlyItem = null;
  }
}
