/*
 * Connects the native ad container in an AdsPageView's layout to its frNativeAdsPage field, and
 * unbind() clears that field again. Binding fails when the view is missing or has the wrong type,
 * and a second unbind() throws.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class AdsPageView_ViewBinding implements Unbinder {
    private AdsPageView target;

    @UiThread
    public AdsPageView_ViewBinding(AdsPageView target) {
        // The view itself is the root searched for the ad container.
        this(target, target);
    }

    @UiThread
    public AdsPageView_ViewBinding(AdsPageView target, View source) {
        this.target = target;

        target.frNativeAdsPage = Utils.findRequiredViewAsType(source, R.id.fr_native_ads_page, "field 'frNativeAdsPage'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdsPageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frNativeAdsPage = null;
    }
}
