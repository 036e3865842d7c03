/*
 * Connects DialogFragmentDetailsHome's bound fields and close-button click to views in the
 * inflated layout, and later undoes this. The constructor looks up each required view by id,
 * assigns it to the fragment and wires the button to onViewClicked. unbind clears those references
 * and the listener once, and a second call throws.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogFragmentDetailsHome_ViewBinding implements Unbinder {
  private DialogFragmentDetailsHome target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View viewBtnCloseDialogDetailsHome;

  @UiThread
  public DialogFragmentDetailsHome_ViewBinding(final DialogFragmentDetailsHome target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.rvWeatherDetails = Utils.findRequiredViewAsType(source, R.id.rv_weather_details, "field 'rvWeatherDetails'", RecyclerView.class);
    target.tvTimeDialogFragmentDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_time_dialog_fragment_details_home, "field 'tvTimeDialogFragmentDetailsHome'", TextClock.class);
    target.tvMinMaxTemperatureDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temperature_details_home, "field 'tvMinMaxTemperatureDetailsHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_dialog_details_home, "method 'onViewClicked'");
    viewBtnCloseDialogDetailsHome = view;
    // DebouncingOnClickListener filters rapid repeat taps, so onViewClicked runs once for a burst
    // of clicks.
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
    DialogFragmentDetailsHome target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here, and the
    // fragment's onDestroyView catches that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeatherDetails = null;
    target.tvTimeDialogFragmentDetailsHome = null;
    target.tvMinMaxTemperatureDetailsHome = null;

    // Removing the listener drops the button's reference to this binding and to the fragment.
    viewBtnCloseDialogDetailsHome.setOnClickListener(null);
    viewBtnCloseDialogDetailsHome = null;
  }
}
