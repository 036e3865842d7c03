/*
 * Links the upgrade and exit buttons in DialogVipFragment's layout to its onViewClicked and onExit
 * handlers. It uses debouncing click listeners and clears both listeners on unbind.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogVipFragment_ViewBinding implements Unbinder {
  private DialogVipFragment target;

  private View view2131296433;

  private View view2131296398;

  @UiThread
  public DialogVipFragment_ViewBinding(final DialogVipFragment target, View source) {
    this.target = target;

    View view;
    // Both buttons are required, so a layout without either id makes binding throw.
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "method 'onViewClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_dialog, "method 'onExit'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws IllegalStateException. After the first call, the views hold no
    // listeners and the fragment is no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
