/*
 * Connects the two purchase buttons in DialogOpenAppTrialFragment's layout to its onViewClicked
 * handler. Clicks pass through ButterKnife's debouncing listener, and unbind detaches both
 * listeners.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogOpenAppTrialFragment_ViewBinding implements Unbinder {
  private DialogOpenAppTrialFragment target;

  private View view2131296404;

  private View view2131296432;

  @UiThread
  public DialogOpenAppTrialFragment_ViewBinding(final DialogOpenAppTrialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated layout. That is why both
    // random layouts must contain these buttons.
    view = Utils.findRequiredView(source, R.id.btn_later_purchase, "method 'onViewClicked'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try_purchase, "method 'onViewClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
