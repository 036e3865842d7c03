/*
 * Butter Knife binding for FreeTrialView: the constructor looks up the description text and the
 * free-trial button in the source view, stores them in the target's fields and routes button
 * clicks to onViewClicked through a debouncing listener. unbind reverses all of this and may be
 * called only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class FreeTrialView_ViewBinding implements Unbinder {
  private FreeTrialView target;

  private View viewBtnFreeTrial;

  @UiThread
  public FreeTrialView_ViewBinding(FreeTrialView target) {
    // Uses the target view itself as the place to look up its children.
    this(target, target);
  }

  @UiThread
  public FreeTrialView_ViewBinding(final FreeTrialView target, View source) {
    this.target = target;

    View view;
    target.tvShortcutDescription = Utils.findRequiredViewAsType(source, R.id.tv_shortcut_description, "field 'tvShortcutDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_free_trial, "field 'btnFreeTrial' and method 'onViewClicked'");
    target.btnFreeTrial = Utils.castView(view, R.id.btn_free_trial, "field 'btnFreeTrial'", TextView.class);
    viewBtnFreeTrial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrialView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShortcutDescription = null;
    target.btnFreeTrial = null;

    // Detaching the listener drops its reference to the target.
    viewBtnFreeTrial.setOnClickListener(null);
    viewBtnFreeTrial = null;
  }
}
