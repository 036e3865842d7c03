/*
 * Attaches the three views of a details row to the holder's fields by looking them up by id in the
 * row view, and detaches them again on unbind; a second unbind throws.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WeatherDetailsAdapter$DetailsItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private WeatherDetailsAdapter.DetailsItemHolder target;

  @UiThread
  public WeatherDetailsAdapter$DetailsItemHolder_ViewBinding(
      WeatherDetailsAdapter.DetailsItemHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id, and the quoted field name is
    // used in the error if it does not.
    target.ivThumbnailDetails = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail_details, "field 'ivThumbnailDetails'", ImageView.class);
    target.tvTitleDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_details, "field 'tvTitleDetails'", TextView.class);
    target.tvValueDetails = Utils.findRequiredViewAsType(source, R.id.tv_value_details, "field 'tvValueDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailsAdapter.DetailsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind reaches the exception above.
    this.target = null;

    target.ivThumbnailDetails = null;
    target.tvTitleDetails = null;
    target.tvValueDetails = null;
  }
}
