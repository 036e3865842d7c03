/*
 * ButterKnife binder for SpecialFirstSubView that stores the countdown text view in cdTimer and
 * sends clicks on the subscription button to onViewClicked. unbind nulls the field, removes the
 * click listener and forgets the button, so the view no longer points back to the subview.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

import ir.samanjafari.easycountdowntimer.EasyCountDownTextview;

public class SpecialFirstSubView_ViewBinding implements Unbinder {
  private SpecialFirstSubView target;

  private View subscriptionSpecialFirstView;

  @UiThread
  public SpecialFirstSubView_ViewBinding(SpecialFirstSubView target) {
    // The subview is itself a View, so it serves as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public SpecialFirstSubView_ViewBinding(final SpecialFirstSubView target, View source) {
    this.target = target;

    target.cdTimer = Utils.findRequiredViewAsType(source, R.id.cd_timer, "field 'cdTimer'", EasyCountDownTextview.class);
    View view;
    // A missing button makes the lookup fail at bind time instead of leaving a null listener
    // target.
    view = Utils.findRequiredView(source, R.id.btn_subscription_special_first, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from this same button.
    subscriptionSpecialFirstView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked is
    // not called twice for a double tap.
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
    SpecialFirstSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdTimer = null;

    // The anonymous listener holds the final target, so removing it drops the last link from the
    // button to the subview.
    subscriptionSpecialFirstView.setOnClickListener(null);
    subscriptionSpecialFirstView = null;
  }
}
