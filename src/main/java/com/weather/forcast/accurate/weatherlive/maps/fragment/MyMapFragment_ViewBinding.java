/*
 * Binds three FrameLayouts of a MyMapFragment from a root view and sends clicks on the layer
 * button to the fragment's onViewClicked through a debouncing listener. unbind undoes this by
 * nulling the fields and detaching the listener. It can run only once per binding.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class MyMapFragment_ViewBinding implements Unbinder {
  private MyMapFragment target;

  private View btnMenuLayerView;

  @UiThread
  public MyMapFragment_ViewBinding(final MyMapFragment target, View source) {
    this.target = target;

    View view;
    target.frPanelRadar = Utils.findRequiredViewAsType(source, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
    target.btnMenuLayer = Utils.castView(view, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
    // The button view is kept here so that unbind can detach its listener after the target's field
    // has been cleared.
    btnMenuLayerView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap toggles the menu only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMapFragment target = this.target;
    // The target is nulled just below, so a second unbind fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frPanelRadar = null;
    target.btnMenuLayer = null;
    target.frRadarMenu = null;

    btnMenuLayerView.setOnClickListener(null);
    btnMenuLayerView = null;
  }
}
