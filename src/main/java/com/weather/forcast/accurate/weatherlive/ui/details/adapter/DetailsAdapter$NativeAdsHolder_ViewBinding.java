/*
 * Connects the three view fields of DetailsAdapter.NativeAdsHolder to their widgets in an inflated
 * ad row and detaches them on unbind. It follows the same pattern as the daily row binding:
 * required lookups by id, then nulling the fields once, with a second unbind rejected.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DetailsAdapter$NativeAdsHolder_ViewBinding implements Unbinder {
  private DetailsAdapter.NativeAdsHolder target;

  @UiThread
  public DetailsAdapter$NativeAdsHolder_ViewBinding(DetailsAdapter.NativeAdsHolder target,
      View source) {
    this.target = target;

    target.ivItemDetails = Utils.findRequiredViewAsType(source, R.id.iv_item_details, "field 'ivItemDetails'", ImageView.class);
    target.frNativeAds = Utils.findRequiredViewAsType(source, R.id.fr_native_ads, "field 'frNativeAds'", FrameLayout.class);
    // The cardView field is bound to the view_ads_item id, not to an id named after the field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.view_ads_item, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsAdapter.NativeAdsHolder target = this.target;
    // A second unbind is rejected because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemDetails = null;
    target.frNativeAds = null;
    target.cardView = null;
  }
}
