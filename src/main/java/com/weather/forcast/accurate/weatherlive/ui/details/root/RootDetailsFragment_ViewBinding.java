/*
 * Connects RootDetailsFragment's annotated fields to views in its inflated layout and routes
 * clicks on the premium button to onViewClicked. The constructor looks up each id in source.
 * unbind later clears the fields and the listener, and may run only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.root;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;

public class RootDetailsFragment_ViewBinding implements Unbinder {
  private RootDetailsFragment target;

  private View btnGetProDailyDetailsView;

  @UiThread
  public RootDetailsFragment_ViewBinding(final RootDetailsFragment fragment, View source) {
    target = fragment;

    fragment.toolbarDailyDetails = Utils.findRequiredViewAsType(source, R.id.toolbar_daily_details, "field 'toolbarDailyDetails'", Toolbar.class);
    fragment.rvDailyDetails = Utils.findRequiredViewAsType(source, R.id.rv_daily_details, "field 'rvDailyDetails'", RecyclerView.class);
    fragment.llBannerDetails = Utils.findRequiredViewAsType(source, R.id.ll_banner_details, "field 'llBannerDetails'", LinearLayout.class);
    fragment.progressLoadingDetails = Utils.findRequiredViewAsType(source, R.id.progress_loading_details, "field 'progressLoadingDetails'", AVLoadingIndicatorView.class);
    fragment.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tvTitleToolbar'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_pro_daily_details, "field 'btnGetProDailyDetails' and method 'onViewClicked'");
    fragment.btnGetProDailyDetails = Utils.castView(view, R.id.btn_get_pro_daily_details, "field 'btnGetProDailyDetails'", ImageView.class);
    // Kept so that unbind can remove the listener after the fragment's field has been cleared.
    btnGetProDailyDetailsView = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled, so a double tap does not start the premium screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
    fragment.frLoadAd = Utils.findRequiredViewAsType(source, R.id.fr_load_ad, "field 'frLoadAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootDetailsFragment target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDailyDetails = null;
    target.rvDailyDetails = null;
    target.llBannerDetails = null;
    target.progressLoadingDetails = null;
    target.tvTitleToolbar = null;
    target.btnGetProDailyDetails = null;
    target.frLoadAd = null;

    // Without this the button would keep a listener that refers to the fragment after its views
    // are dropped.
    btnGetProDailyDetailsView.setOnClickListener(null);
    btnGetProDailyDetailsView = null;
  }
}
