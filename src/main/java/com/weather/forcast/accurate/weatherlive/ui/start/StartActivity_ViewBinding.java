/*
 * Connects StartActivity to its layout: it looks up six views by id, stores them in the activity's
 * fields and routes clicks on the next-permission button to onViewClicked. unbind reverses this by
 * nulling the fields and removing the click listener, and bindings can be cleared only once.
 */
package com.weather.forcast.accurate.weatherlive.ui.start;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    private View viewBtnNextPermission;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content view
     * can be found.
     */
    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(final StartActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.progressLoadAd = Utils.findRequiredViewAsType(source, R.id.progress_load_ad, "field 'progressLoadAd'", ProgressBar.class);
        target.tvActionAds = Utils.findRequiredViewAsType(source, R.id.tv_action_ads, "field 'tvActionAds'", TextView.class);
        target.frSplashScreen = Utils.findRequiredViewAsType(source, R.id.fr_splash_screen, "field 'frSplashScreen'", FrameLayout.class);
        target.viewPolicyLocations = Utils.findRequiredViewAsType(source, R.id.view_policy_location, "field 'viewPolicyLocations'", ViewGroup.class);
        target.tvContentLocationPermissions = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tvContentLocationPermissions'", TextView.class);
        target.tvSecondLocationPermissions = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tvSecondLocationPermissions'", TextView.class);
        viewBtnNextPermission = Utils.findRequiredView(source, R.id.btn_next_permission, "method 'onViewClicked'");
        // The debouncing listener drops repeat clicks that arrive before the first is handled, so
        // a fast double tap does not start the splash sequence twice.
        viewBtnNextPermission.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        // target also marks whether bindings were cleared: a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoadAd = null;
        target.tvActionAds = null;
        target.frSplashScreen = null;
        target.viewPolicyLocations = null;
        target.tvContentLocationPermissions = null;
        target.tvSecondLocationPermissions = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        viewBtnNextPermission.setOnClickListener(null);
        viewBtnNextPermission = null;
    }
}
