/*
 * Connects the fragment's annotated fields and its close button to views in the inflated layout.
 * The constructor looks up each required view by id, throwing if it is missing or of the wrong
 * type, and assigns it to the fragment's field. It then wires the close button to onViewClicked
 * through a listener that ignores rapid repeat clicks. unbind reverses this by clearing the fields
 * and removing the listener.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.dialogdetails;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogDetailsFragment_ViewBinding implements Unbinder {
  private DialogDetailsFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view7f090084;

  @UiThread
  public DialogDetailsFragment_ViewBinding(final DialogDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleDialogFragmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_fragment_details, "field 'tvTitleDialogFragmentDetails'", TextView.class);
    target.tvTimeDialogFragmentDetails = Utils.findRequiredViewAsType(source, R.id.tv_time_dialog_fragment_details, "field 'tvTimeDialogFragmentDetails'", TextView.class);
    target.rvWeatherDetailsFragmentDialog = Utils.findRequiredViewAsType(source, R.id.rv_weather_details_fragment_dialog, "field 'rvWeatherDetailsFragmentDialog'", RecyclerView.class);
    target.tvTemperatureDetails = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temperature_details, "field 'tvTemperatureDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_dialog_details, "method 'onViewClicked'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDetailsFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleDialogFragmentDetails = null;
    target.tvTimeDialogFragmentDetails = null;
    target.rvWeatherDetailsFragmentDialog = null;
    target.tvTemperatureDetails = null;

    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
