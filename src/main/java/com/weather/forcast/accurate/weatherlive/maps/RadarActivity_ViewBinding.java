/*
 * Binds RadarActivity's view fields to the views with matching ids and wires the back button and
 * the three tab buttons to onViewClicked through debouncing click listeners. The constructor must
 * run before the activity touches its bound fields. unbind reverses everything exactly once,
 * clearing the fields and listeners so neither side keeps holding the other.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class RadarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private RadarActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View btnBackView;
  private View btnWindyView;
  private View btnDarkSkyView;
  private View btnNoaaView;

  @UiThread
  public RadarActivity_ViewBinding(RadarActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadarActivity_ViewBinding(final RadarActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error Butter Knife raises when the id is
    // absent; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.frRadarContainer = Utils.findRequiredViewAsType(source, R.id.fr_container_radar, "field 'frRadarContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_windy, "field 'btnWindy' and method 'onViewClicked'");
    target.btnWindy = Utils.castView(view, R.id.btn_windy, "field 'btnWindy'", TextView.class);
    btnWindyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dark_sky, "field 'btnDarkSky' and method 'onViewClicked'");
    target.btnDarkSky = Utils.castView(view, R.id.btn_dark_sky, "field 'btnDarkSky'", TextView.class);
    btnDarkSkyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_noaa, "field 'btnNoaa' and method 'onViewClicked'");
    target.btnNoaa = Utils.castView(view, R.id.btn_noaa, "field 'btnNoaa'", TextView.class);
    btnNoaaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLogoRadar = Utils.findRequiredViewAsType(source, R.id.iv_logo_radar, "field 'ivLogoRadar'", ImageView.class);
    target.llBannerRadar = Utils.findRequiredViewAsType(source, R.id.ll_banner_radar, "field 'llBannerRadar'", LinearLayout.class);
    target.fakeLoading = Utils.findRequiredViewAsType(source, R.id.fake_loading, "field 'fakeLoading'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarActivity target = this.target;
    // A second unbind call fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.frRadarContainer = null;
    target.btnWindy = null;
    target.btnDarkSky = null;
    target.btnNoaa = null;
    target.ivLogoRadar = null;
    target.llBannerRadar = null;
    target.fakeLoading = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnWindyView.setOnClickListener(null);
    btnWindyView = null;
    btnDarkSkyView.setOnClickListener(null);
    btnDarkSkyView = null;
    btnNoaaView.setOnClickListener(null);
    btnNoaaView = null;
  }
}
