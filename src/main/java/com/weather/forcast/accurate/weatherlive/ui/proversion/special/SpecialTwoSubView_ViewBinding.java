/*
 * ButterKnife binder for SpecialTwoSubView that binds no fields and only routes clicks on
 * R.id.btn_subscription_special_two to onViewClicked. unbind removes that listener.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class SpecialTwoSubView_ViewBinding implements Unbinder {
  private SpecialTwoSubView target;

  private View subscriptionSpecialTwoView;

  @UiThread
  public SpecialTwoSubView_ViewBinding(SpecialTwoSubView target) {
    // The subview is its own lookup root.
    this(target, target);
  }

  @UiThread
  public SpecialTwoSubView_ViewBinding(final SpecialTwoSubView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_subscription_special_two, "method 'onViewClicked'");
    subscriptionSpecialTwoView = view;
    // Debounced so that rapid repeat taps reach onViewClicked once.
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
    SpecialTwoSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener frees the captured target, and the button reference is then dropped as
    // well.
    subscriptionSpecialTwoView.setOnClickListener(null);
    subscriptionSpecialTwoView = null;
  }
}
