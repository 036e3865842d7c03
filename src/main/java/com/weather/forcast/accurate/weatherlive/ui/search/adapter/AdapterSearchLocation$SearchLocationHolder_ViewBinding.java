/*
 * Binds the holder's two text views and its clickable row by id from an inflated item view,
 * failing at once if a view is missing or is not a TextView where one is expected. unbind clears
 * those references and may run only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class AdapterSearchLocation$SearchLocationHolder_ViewBinding implements Unbinder {
  private AdapterSearchLocation.SearchLocationHolder target;

  @UiThread
  public AdapterSearchLocation$SearchLocationHolder_ViewBinding(
      AdapterSearchLocation.SearchLocationHolder target, View source) {
    this.target = target;

    target.tvItemAddressSearch =
        Utils.findRequiredViewAsType(
            source, R.id.tv_item_address_search, "field 'tvItemAddressSearch'", TextView.class);
    target.tvSecondAddress =
        Utils.findRequiredViewAsType(
            source, R.id.tv_second_address, "field 'tvSecondAddress'", TextView.class);
    target.viewItem =
        Utils.findRequiredView(source, R.id.view_item_search_location, "field 'viewItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchLocation.SearchLocationHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemAddressSearch = null;
    target.tvSecondAddress = null;
    target.viewItem = null;
  }
}
