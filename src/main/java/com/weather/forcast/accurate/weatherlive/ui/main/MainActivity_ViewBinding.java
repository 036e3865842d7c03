/*
 * Connects MainActivity's view fields to views in its layout and sends view events back to it. The
 * constructor looks up each view by resource id and casts it into the matching field. It adds a
 * page-change listener to the pager and click listeners to four views, and keeps those five views
 * in its own fields. unbind later uses them to null the activity's fields and detach every
 * listener it added, and it may run only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.customviews.indicator.CirclePageIndicatorPurchase;
import com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager.ViewPagerExpand;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private MainActivity target;

  /**
   * The views that got listeners are kept here so unbind can detach those listeners without
   * looking the views up again.
   */
  private View viewPagerMainView;

  /**
   * The exact instance is kept because removeOnPageChangeListener needs the same object that was
   * added.
   */
  private ViewPager.OnPageChangeListener viewPagerMainPageChangeListener;

  private View btnRadarMainView;

  private View viewAddressMainView;

  private View btnSettingMainView;

  private View btnAddLocationMainView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView fails when the id is absent, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.viewpager_weather_main, "field 'viewPagerMain' and method 'onPageSelected'");
    target.viewPagerMain = Utils.castView(view, R.id.viewpager_weather_main, "field 'viewPagerMain'", ViewPagerExpand.class);
    viewPagerMainView = view;
    // Only page selection is forwarded to the activity; the scroll callbacks do nothing.
    viewPagerMainPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerMainPageChangeListener);
    // These views get no listener, so lookup and cast happen in one step and no extra reference is
    // kept.
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", RelativeLayout.class);
    target.llBannerMain = Utils.findRequiredViewAsType(source, R.id.ll_banner_main, "field 'llBannerMain'", LinearLayout.class);
    target.ivRadarMain = Utils.findRequiredViewAsType(source, R.id.iv_radar_main, "field 'ivRadarMain'", ImageView.class);
    target.ivRadarRotateMain = Utils.findRequiredViewAsType(source, R.id.iv_radar_rotate_main, "field 'ivRadarRotateMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_radar_main, "field 'btnRadarMain' and method 'onViewClicked'");
    target.btnRadarMain = Utils.castView(view, R.id.btn_radar_main, "field 'btnRadarMain'", FrameLayout.class);
    btnRadarMainView = view;
    // All four clickable views call the same onViewClicked with the clicked view, so the activity
    // tells them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_address_main, "field 'viewAddressMain' and method 'onViewClicked'");
    target.viewAddressMain = Utils.castView(view, R.id.view_address_main, "field 'viewAddressMain'", LinearLayout.class);
    viewAddressMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting_main, "field 'btnSettingMain' and method 'onViewClicked'");
    target.btnSettingMain = Utils.castView(view, R.id.btn_setting_main, "field 'btnSettingMain'", FrameLayout.class);
    btnSettingMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_location_main, "field 'btnAddLocationMain' and method 'onViewClicked'");
    target.btnAddLocationMain = Utils.castView(view, R.id.btn_add_location_main, "field 'btnAddLocationMain'", FrameLayout.class);
    btnAddLocationMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressMain = Utils.findRequiredViewAsType(source, R.id.tv_address_main, "field 'tvAddressMain'", TextView.class);
    target.ivBackgroundMain = Utils.findRequiredViewAsType(source, R.id.iv_background_main, "field 'ivBackgroundMain'", ImageView.class);
    target.indicatorMain = Utils.findRequiredViewAsType(source, R.id.indicator_main, "field 'indicatorMain'", CirclePageIndicatorPurchase.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later unbind hits the check above.
    this.target = null;

    target.viewPagerMain = null;
    target.toolbarMain = null;
    target.llBannerMain = null;
    target.ivRadarMain = null;
    target.ivRadarRotateMain = null;
    target.btnRadarMain = null;
    target.viewAddressMain = null;
    target.btnSettingMain = null;
    target.btnAddLocationMain = null;
    target.tvAddressMain = null;
    target.ivBackgroundMain = null;
    target.indicatorMain = null;

    ((ViewPager) viewPagerMainView).removeOnPageChangeListener(viewPagerMainPageChangeListener);
    viewPagerMainPageChangeListener = null;
    viewPagerMainView = null;
    // The anonymous click listeners capture the activity, so removing them stops the views from
    // holding on to it.
    btnRadarMainView.setOnClickListener(null);
    btnRadarMainView = null;
    viewAddressMainView.setOnClickListener(null);
    viewAddressMainView = null;
    btnSettingMainView.setOnClickListener(null);
    btnSettingMainView = null;
    btnAddLocationMainView.setOnClickListener(null);
    btnAddLocationMainView = null;
  }
}
