/*
 * Looks up each view of one location row and stores it in the matching MyLocationHolder field,
 * then clears those fields on unbind. It sets only fields and no click listeners, so the holder
 * wires its own clicks in onClick. source is the row's item view, and every lookup is required.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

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

public class MyLocationAdapter$MyLocationHolder_ViewBinding implements Unbinder {
  private MyLocationAdapter.MyLocationHolder target;

  @UiThread
  public MyLocationAdapter$MyLocationHolder_ViewBinding(MyLocationAdapter.MyLocationHolder target,
      View source) {
    // target is kept only so unbind can clear the same holder later.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the named type; the
    // quoted text labels the field in that error.
    target.frItemMyLocation = Utils.findRequiredViewAsType(source, R.id.fr_item_my_location, "field 'frItemMyLocation'", CardView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_location_item, "field 'tvAddressName'", TextView.class);
    target.btnDeleteItem = Utils.findRequiredViewAsType(source, R.id.btn_delete_location_item, "field 'btnDeleteItem'", ImageView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature_location_item, "field 'tvTemperature'", TextView.class);
    target.tvStatusLocationItem = Utils.findRequiredViewAsType(source, R.id.tv_status_summary_location_item, "field 'tvStatusLocationItem'", TextView.class);
    target.ivWeatherLocation = Utils.findRequiredViewAsType(source, R.id.iv_status_weather_location_item, "field 'ivWeatherLocation'", WeatherIconView.class);
    target.ivPhotoHolder = Utils.findRequiredViewAsType(source, R.id.iv_holder_weather_location_item, "field 'ivPhotoHolder'", ImageView.class);
    target.tvTypeLocation = Utils.findRequiredViewAsType(source, R.id.tv_temperature_type_location, "field 'tvTypeLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationAdapter.MyLocationHolder target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views; the views themselves are
    // left as they are.
    target.frItemMyLocation = null;
    target.tvAddressName = null;
    target.btnDeleteItem = null;
    target.tvTemperature = null;
    target.tvStatusLocationItem = null;
    target.ivWeatherLocation = null;
    target.ivPhotoHolder = null;
    target.tvTypeLocation = null;
  }
}
