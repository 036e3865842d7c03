/*
 * Finds the WidgetSubview's tab labels, container and RecyclerView by id and stores them in its
 * fields. It routes clicks on the three tab labels and on the expand button to onViewClicked. It
 * keeps its own references to the four clickable views so that unbind can detach their listeners.
 * The expand button has no field in the subview, so this binding holds its only reference. unbind
 * nulls the subview's fields and may be called only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class WidgetSubview_ViewBinding implements Unbinder {
  private WidgetSubview target;

  private View viewIconsetHome;

  private View viewWidgetHome;

  private View viewNotificationHome;

  private View viewExpandWidget;

  @UiThread
  public WidgetSubview_ViewBinding(WidgetSubview target) {
    // The subview is itself the root that holds its children, so it is passed as both target and
    // source.
    this(target, target);
  }

  @UiThread
  public WidgetSubview_ViewBinding(final WidgetSubview target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, and castView then checks
    // the type. The same View reference serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_iconset_home, "field 'tvIconsetHome' and method 'onViewClicked'");
    target.tvIconsetHome = Utils.castView(view, R.id.tv_iconset_home, "field 'tvIconsetHome'", TextView.class);
    viewIconsetHome = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the
    // previous one, so rapid repeated taps on any bound view collapse into one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewWidgetNotifocationHome = Utils.findRequiredViewAsType(source, R.id.view_widget_notifocation_home, "field 'viewWidgetNotifocationHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_widget_home, "field 'tvWidgetHome' and method 'onViewClicked'");
    target.tvWidgetHome = Utils.castView(view, R.id.tv_widget_home, "field 'tvWidgetHome'", TextView.class);
    viewWidgetHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification_home, "field 'tvNotificationHome' and method 'onViewClicked'");
    target.tvNotificationHome = Utils.castView(view, R.id.tv_notification_home, "field 'tvNotificationHome'", TextView.class);
    viewNotificationHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWidgetNotification = Utils.findRequiredViewAsType(source, R.id.rv_widget_notification, "field 'rvWidgetNotification'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_expand_widget_subview, "method 'onViewClicked'");
    viewExpandWidget = view;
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
    WidgetSubview target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIconsetHome = null;
    target.viewWidgetNotifocationHome = null;
    target.tvWidgetHome = null;
    target.tvNotificationHome = null;
    target.rvWidgetNotification = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the subview.
    viewIconsetHome.setOnClickListener(null);
    viewIconsetHome = null;
    viewWidgetHome.setOnClickListener(null);
    viewWidgetHome = null;
    viewNotificationHome.setOnClickListener(null);
    viewNotificationHome = null;
    viewExpandWidget.setOnClickListener(null);
    viewExpandWidget = null;
  }
}
