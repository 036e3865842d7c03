/*
 * Connects the fragment's annotated view fields to the views inside its inflated layout, and
 * clears them again later. The constructor looks up each view by id in the given root and assigns
 * it with its declared type. unbind drops the fragment reference and sets every field back to
 * null, so it may run only once per binding.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.menubottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class BottomSheetDetailsFragment_ViewBinding implements Unbinder {
    private BottomSheetDetailsFragment target;

    @UiThread
    public BottomSheetDetailsFragment_ViewBinding(BottomSheetDetailsFragment target, View source) {
        this.target = target;

        // Each lookup is required: a view that is missing from the layout, or is of another type,
        // raises an exception whose message names the field.
        target.rvWeatherDetailsBottomSheet = Utils.findRequiredViewAsType(source, R.id.rv_weather_details_bottom_sheet, "field 'rvWeatherDetailsBottomSheet'", RecyclerView.class);
        target.bottomSheetMenu = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_menu, "field 'bottomSheetMenu'", LinearLayout.class);
        target.tvTitleBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_details, "field 'tvTitleBottomDetails'", TextView.class);
        target.tvDateTimeBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_date_time_bottom_details, "field 'tvDateTimeBottomDetails'", TextView.class);
        target.tvTemperatureMinBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_min_bottom_details, "field 'tvTemperatureMinBottomDetails'", TextView.class);
        target.tvSpaceBottom = Utils.findRequiredViewAsType(source, R.id.tv_space_bottom, "field 'tvSpaceBottom'", TextView.class);
        target.tvTemperatureMaxBottomDetails = Utils.findRequiredViewAsType(source, R.id.tv_temperature_max_bottom_details, "field 'tvTemperatureMaxBottomDetails'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomSheetDetailsFragment target = this.target;
        // The reference is cleared before the fields, so a second call reaches this check and
        // throws instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWeatherDetailsBottomSheet = null;
        target.bottomSheetMenu = null;
        target.tvTitleBottomDetails = null;
        target.tvDateTimeBottomDetails = null;
        target.tvTemperatureMinBottomDetails = null;
        target.tvSpaceBottom = null;
        target.tvTemperatureMaxBottomDetails = null;
    }
}
