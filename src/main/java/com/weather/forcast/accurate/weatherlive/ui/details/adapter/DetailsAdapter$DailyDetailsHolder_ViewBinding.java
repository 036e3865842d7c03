/*
 * Connects each view field of DetailsAdapter.DailyDetailsHolder to its widget in an inflated row
 * and later detaches them. The constructor looks up each required view by resource id inside the
 * given root view and casts it to the field's type, and unbind nulls the same fields. One instance
 * serves one holder, and unbind can run only once, because the first call clears the stored
 * target.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.WeatherIconView;

public class DetailsAdapter$DailyDetailsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it is set by the constructor and cleared by the first
   * unbind call, which is how a second unbind is detected.
   */
  private DetailsAdapter.DailyDetailsHolder target;

  /**
   * Must run on the main thread, and source must already contain every listed id, because each
   * lookup is a required one.
   */
  @UiThread
  public DetailsAdapter$DailyDetailsHolder_ViewBinding(DetailsAdapter.DailyDetailsHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup fails if the id is missing; the quoted field name is only the
    // text used in that error.
    target.rlDetailsDailyItem = Utils.findRequiredViewAsType(source, R.id.rl_details_daily_item, "field 'rlDetailsDailyItem'", CardView.class);
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", WeatherIconView.class);
    target.tvHourDailyDetails = Utils.findRequiredViewAsType(source, R.id.tv_hour_daily_details, "field 'tvHourDailyDetails'", TextView.class);
    target.tvDateDailyDetails = Utils.findRequiredViewAsType(source, R.id.tv_date_daily_details, "field 'tvDateDailyDetails'", TextView.class);
    target.tvTemperatureMinDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min_details, "field 'tvTemperatureMinDetails'", TextView.class);
    target.tvTemperatureMaxDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max_details, "field 'tvTemperatureMaxDetails'", TextView.class);
    target.tvStatusSummaryDetails = Utils.findRequiredViewAsType(source, R.id.tv_status_summary_details, "field 'tvStatusSummaryDetails'", TextView.class);
    target.tvWindSpeedDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed_details, "field 'tvWindSpeedDetails'", TextView.class);
    target.tvWindDirectionDetails = Utils.findRequiredViewAsType(source, R.id.tv_wind_direction_details, "field 'tvWindDirectionDetails'", TextView.class);
    target.tvPrecipitationDetails = Utils.findRequiredViewAsType(source, R.id.tv_precipitation_details, "field 'tvPrecipitationDetails'", TextView.class);
    target.tvHumidityDetails = Utils.findRequiredViewAsType(source, R.id.tv_humidity_details, "field 'tvHumidityDetails'", TextView.class);
    target.tvUVIndexDetails = Utils.findRequiredViewAsType(source, R.id.tv_uv_index_details, "field 'tvUVIndexDetails'", TextView.class);
    target.tvPressureDetails = Utils.findRequiredViewAsType(source, R.id.tv_pressure_details, "field 'tvPressureDetails'", TextView.class);
    target.tvVisibilityDetails = Utils.findRequiredViewAsType(source, R.id.tv_visibility_details, "field 'tvVisibilityDetails'", TextView.class);
    target.ivItemDetails = Utils.findRequiredViewAsType(source, R.id.iv_item_details, "field 'ivItemDetails'", ImageView.class);
  }

  /**
   * Releases the holder's references to its row views so they can be collected, and leaves the
   * holder unusable until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.DailyDetailsHolder target = this.target;
    // Unbinding twice is treated as a usage error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.rlDetailsDailyItem = null;
    target.ivThumbnailDetails = null;
    target.tvHourDailyDetails = null;
    target.tvDateDailyDetails = null;
    target.tvTemperatureMinDetails = null;
    target.tvTemperatureMaxDetails = null;
    target.tvStatusSummaryDetails = null;
    target.tvWindSpeedDetails = null;
    target.tvWindDirectionDetails = null;
    target.tvPrecipitationDetails = null;
    target.tvHumidityDetails = null;
    target.tvUVIndexDetails = null;
    target.tvPressureDetails = null;
    target.tvVisibilityDetails = null;
    target.ivItemDetails = null;
  }
}
