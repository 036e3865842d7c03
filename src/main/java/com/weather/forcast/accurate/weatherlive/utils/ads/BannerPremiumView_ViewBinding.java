/*
 * ButterKnife binding for BannerPremiumView: the constructor finds btn_premium in the source view,
 * assigns it to the target's field and sends clicks to onViewClicked; unbind undoes both steps.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class BannerPremiumView_ViewBinding implements Unbinder {
  private BannerPremiumView target;

  private View view7f0900a3;

  @UiThread
  public BannerPremiumView_ViewBinding(BannerPremiumView target) {
    // Uses the target view itself as the root in which the button is searched.
    this(target, target);
  }

  @UiThread
  public BannerPremiumView_ViewBinding(final BannerPremiumView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_premium, "field 'btnPremium' and method 'onViewClicked'");
    target.btnPremium = Utils.castView(view, R.id.btn_premium, "field 'btnPremium'", LinearLayout.class);
    view7f0900a3 = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before calling the target.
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
    BannerPremiumView target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPremium = null;

    // Removing the listener drops the view's reference to the target's click handler.
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
