/*
 * Routes clicks on DialogRateFragment's two buttons to its single onViewClicked handler. It passes
 * the clicked view so the fragment can tell the buttons apart, and it removes those listeners on
 * unbind.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogRateFragment_ViewBinding implements Unbinder {
    private DialogRateFragment target;

    private View viewTvNoRate;

    private View viewTvRateUs;

    @UiThread
    public DialogRateFragment_ViewBinding(final DialogRateFragment target, View source) {
        this.target = target;

        View view;
        // Both lookups require the view to exist, and each listener ignores rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.tv_no_rate, "method 'onViewClicked'");
        viewTvNoRate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rate_us, "method 'onViewClicked'");
        viewTvRateUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRateFragment target = this.target;
        // target is nulled before the listeners are cleared, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        this.target = null;


        // Listeners are removed so the released views no longer call into the fragment.
        viewTvNoRate.setOnClickListener(null);
        viewTvNoRate = null;

        viewTvRateUs.setOnClickListener(null);
        viewTvRateUs = null;

    }
}
