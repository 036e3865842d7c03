/*
 * Binds a DarkSkyFragment to its layout. The constructor finds the WebView, the menu button, the
 * menu container, the progress indicator, the panel behind the menu and the no-data frame, and
 * fails if any is missing or of another type. It also attaches click handlers to the menu button
 * and the panel. unbind nulls every field and removes both handlers.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;

public class DarkSkyFragment_ViewBinding implements Unbinder {
  private DarkSkyFragment target;

  /**
   * These keep the two clickable views so that unbind can detach their listeners after the
   * fragment fields have been cleared.
   */
  private View btnMenuLayerView;
  private View frPanelRadarView;

  @UiThread
  public DarkSkyFragment_ViewBinding(final DarkSkyFragment target, View source) {
    this.target = target;

    View view;
    target.wwDarkSky = Utils.findRequiredViewAsType(source, R.id.ww_dark_sky, "field 'wwDarkSky'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
    target.btnMenuLayer = Utils.castView(view, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
    btnMenuLayerView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not toggle the menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
    target.progressDarkSky = Utils.findRequiredViewAsType(source, R.id.progress_dark_sky, "field 'progressDarkSky'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.fr_panel_radar, "field 'frPanelRadar' and method 'onClickOutSite'");
    target.frPanelRadar = Utils.castView(view, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
    frPanelRadarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutSite();
      }
    });
    target.frNoData = Utils.findRequiredViewAsType(source, R.id.fr_no_data, "field 'frNoData'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkSkyFragment target = this.target;
    // Clearing target first makes a second unbind call throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wwDarkSky = null;
    target.btnMenuLayer = null;
    target.frRadarMenu = null;
    target.progressDarkSky = null;
    target.frPanelRadar = null;
    target.frNoData = null;

    // Removing the listeners means a click on a view that is still alive no longer reaches the
    // unbound fragment.
    btnMenuLayerView.setOnClickListener(null);
    btnMenuLayerView = null;
    frPanelRadarView.setOnClickListener(null);
    frPanelRadarView = null;
  }
}
