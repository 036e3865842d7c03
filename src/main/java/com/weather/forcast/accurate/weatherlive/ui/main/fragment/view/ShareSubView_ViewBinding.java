/*
 * Attaches one debounced click listener to each of ShareSubView's share and rate rows, and
 * detaches both on unbind. Each listener calls onViewClicked with the tapped view.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class ShareSubView_ViewBinding implements Unbinder {
  private ShareSubView target;

  /**
   * view2131296769 holds the share row and view2131296768 the rate row, so unbind can clear their
   * listeners.
   */
  private View view2131296769;

  private View view2131296768;

  @UiThread
  public ShareSubView_ViewBinding(ShareSubView target) {
    this(target, target);
  }

  @UiThread
  public ShareSubView_ViewBinding(final ShareSubView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_share_app_home, "method 'onViewClicked'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The local is reused for the second row, while each row's reference stays in its own field.
    view = Utils.findRequiredView(source, R.id.ll_rate_app_home, "method 'onViewClicked'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSubView target = this.target;
    // Throws if unbind has already run on this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are removed so neither row calls into the released target.
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
