/*
 * Wires the activity's annotated fields and click handlers to views found under a root view, and
 * undoes that wiring on unbind. The one-argument constructor uses the window's decor view as that
 * root. Click listeners on the add button and the current-location row forward to onViewClicked
 * and onOnOffCurrentLocation, and those two views are kept so unbind can remove the listeners.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  private View btnAddMyLocationView;

  private View frCurrentLocationView;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // The decor view contains the whole content layout, so every id below is searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field or method in that error.
    target.rvMyLocation = Utils.findRequiredViewAsType(source, R.id.rv_my_location, "field 'rvMyLocation'", RecyclerView.class);
    target.toolbarMyLocation = Utils.findRequiredViewAsType(source, R.id.toolbar_my_location, "field 'toolbarMyLocation'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_add_my_location, "field 'btnAddMyLocation' and method 'onViewClicked'");
    target.btnAddMyLocation = Utils.castView(view, R.id.btn_add_my_location, "field 'btnAddMyLocation'", FrameLayout.class);
    btnAddMyLocationView = view;
    // The debouncing listener ignores a click that arrives before the reset posted by the previous
    // click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBannerMyLocation = Utils.findRequiredViewAsType(source, R.id.ll_banner_my_location, "field 'llBannerMyLocation'", LinearLayout.class);
    target.frNativeAdsLocation = Utils.findRequiredViewAsType(source, R.id.fr_native_ads_location, "field 'frNativeAdsLocation'", FrameLayout.class);
    target.swEnableCurrentLocation = Utils.findRequiredViewAsType(source, R.id.sw_enable_current_location, "field 'swEnableCurrentLocation'", Switch.class);
    view = Utils.findRequiredView(source, R.id.fr_current_location, "method 'onOnOffCurrentLocation'");
    frCurrentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnOffCurrentLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyLocation = null;
    target.toolbarMyLocation = null;
    target.btnAddMyLocation = null;
    target.llBannerMyLocation = null;
    target.frNativeAdsLocation = null;
    target.swEnableCurrentLocation = null;

    // Removing the listeners stops the kept views from holding the activity through the anonymous
    // listeners.
    btnAddMyLocationView.setOnClickListener(null);
    btnAddMyLocationView = null;
    frCurrentLocationView.setOnClickListener(null);
    frCurrentLocationView = null;
  }
}
