/*
 * Connects DialogDetailsFragment's fields and close button to views in its layout, and undoes that
 * on unbind. The constructor fills the three view fields and routes close-button clicks to
 * onViewClicked; unbind clears those fields and the listener.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.dialog;

import android.view.View;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class DialogDetailsFragment_ViewBinding implements Unbinder {
    private DialogDetailsFragment target;

    private View viewBtnCloseDialogDetailsHome;

    @UiThread
    public DialogDetailsFragment_ViewBinding(final DialogDetailsFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the view to exist in source with the expected type; the string
        // names the field in the error raised otherwise.
        target.rvWeatherDetails = Utils.findRequiredViewAsType(source, R.id.rv_weather_details, "field 'rvWeatherDetails'", RecyclerView.class);
        target.tvTimeDialogFragmentDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_time_dialog_fragment_details_home, "field 'tvTimeDialogFragmentDetailsHome'", TextClock.class);
        target.tvMinMaxTemperatureDetailsHome = Utils.findRequiredViewAsType(source, R.id.tv_min_max_temperature_details_home, "field 'tvMinMaxTemperatureDetailsHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_close_dialog_details_home, "method 'onViewClicked'");
        viewBtnCloseDialogDetailsHome = view;
        // The debouncing listener ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogDetailsFragment target = this.target;
        // target is cleared first, so a second unbind finds null and throws;
        // DialogDetailsFragment.onDestroyView catches that exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        this.target = null;

        target.rvWeatherDetails = null;
        target.tvTimeDialogFragmentDetailsHome = null;
        target.tvMinMaxTemperatureDetailsHome = null;

        // Removing the listener stops later clicks from reaching a fragment whose views are gone.
        viewBtnCloseDialogDetailsHome.setOnClickListener(null);
        viewBtnCloseDialogDetailsHome = null;
    }
}
