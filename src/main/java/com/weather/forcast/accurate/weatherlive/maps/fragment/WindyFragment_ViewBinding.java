/*
 * Binds the views of a WindyFragment layout into the fragment's fields and attaches two click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id in the
 * source view and stores it on the target; the two clickable views are also kept here so their
 * listeners can be removed later. unbind must be called once per binding: it clears the target
 * reference first, so a second call reaches the else branch and throws.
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

public class WindyFragment_ViewBinding implements Unbinder {

    private WindyFragment target;
    /**
     * btn_menu_layer view, kept only so unbind can detach its click listener; view3 does the same
     * for fr_panel_radar.
     */
    private View view2;
    private View view3;

    @UiThread
    public WindyFragment_ViewBinding(WindyFragment target, View source) {
        this.target = target;

        // Reused for both views that need a listener, since each must be fetched as a plain View
        // before being cast and stored.
        View view;
        target.wwRadar = Utils.findRequiredViewAsType(source, R.id.ww_radar, "field 'wwRadar'", WebView.class);
        target.progressLoadingRadar = Utils.findRequiredViewAsType(source, R.id.progress_loading_radar, "field 'progressLoadingRadar'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.btn_menu_layer, "field 'btnMenuLayer' and method 'onViewClicked'");
        target.btnMenuLayer = Utils.castView(view, R.id.btn_menu_layer, "field 'btnMenuLayer'", FrameLayout.class);
        view2 = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the current
        // one has been processed, so rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frRadarMenu = Utils.findRequiredViewAsType(source, R.id.fr_radar_menu, "field 'frRadarMenu'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fr_panel_radar, "field 'frPanelRadar' and method 'onClickOutSiteMenu'");
        target.frPanelRadar = Utils.castView(view, R.id.fr_panel_radar, "field 'frPanelRadar'", FrameLayout.class);
        view3 = view;
        // Taps on the panel behind the menu go to onClickOutSiteMenu.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOutSiteMenu();
            }
        });
        target.frNoData = Utils.findRequiredViewAsType(source, R.id.fr_no_data, "field 'frNoData'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field nulled before clearing views, which is what makes a
        // repeated unbind call throw instead of silently passing.
        WindyFragment windyFragment = target;
        if (windyFragment != null) {
            target = null;
            windyFragment.wwRadar = null;
            windyFragment.progressLoadingRadar = null;
            windyFragment.btnMenuLayer = null;
            windyFragment.frRadarMenu = null;
            windyFragment.frPanelRadar = null;
            windyFragment.frNoData = null;
            // Listeners are removed so the anonymous classes stop holding the fragment through the
            // views.
            view2.setOnClickListener(null);
            view2 = null;
            view3.setOnClickListener(null);
            view3 = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
