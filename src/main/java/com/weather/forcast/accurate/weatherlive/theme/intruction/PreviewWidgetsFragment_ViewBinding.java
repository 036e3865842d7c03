/*
 * Connects PreviewWidgetsFragment's pager, indicator and state label to their views and wires two
 * clicks. The state label calls onViewClicked, and fr_empty calls click. Both use
 * DebouncingOnClickListener, which ignores further clicks until the main thread has processed the
 * one just handled.
 */
package com.weather.forcast.accurate.weatherlive.theme.intruction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

import me.relex.circleindicator.CircleIndicator;

public class PreviewWidgetsFragment_ViewBinding implements Unbinder {
  private PreviewWidgetsFragment target;

  /**
   * These views are kept only so unbind can remove their listeners, and fr_empty has no field on
   * the fragment at all.
   */
  private View tvStatePreviewView;

  private View frEmptyView;

  @UiThread
  public PreviewWidgetsFragment_ViewBinding(final PreviewWidgetsFragment target, View source) {
    this.target = target;

    target.viewPagerPreview = Utils.findRequiredViewAsType(source, R.id.view_pager_preview, "field 'viewPagerPreview'", ViewPager.class);
    target.indicatorPreview = Utils.findRequiredViewAsType(source, R.id.indicator_preview, "field 'indicatorPreview'", CircleIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_state_preview, "field 'tvStatePreview' and method 'onViewClicked'");
    target.tvStatePreview = Utils.castView(view, R.id.tv_state_preview, "field 'tvStatePreview'", TextView.class);
    tvStatePreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_empty, "method 'click'");
    frEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewWidgetsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the null check and throws.
    this.target = null;

    target.viewPagerPreview = null;
    target.indicatorPreview = null;
    target.tvStatePreview = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // click classes.
    tvStatePreviewView.setOnClickListener(null);
    tvStatePreviewView = null;
    frEmptyView.setOnClickListener(null);
    frEmptyView = null;
  }
}
