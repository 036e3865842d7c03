/*
 * Looks up each view of an AirQualityView by id and stores it in the matching field, failing when
 * a view is missing or of the wrong type. The credit text also gets a debounced click listener
 * that calls onViewClicked(). unbind() nulls every field, detaches that listener and may run only
 * once per binding.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weather.forcast.accurate.weatherlive.R;

public class AirQualityView_ViewBinding implements Unbinder {
    private AirQualityView target;

    /**
     * Kept so unbind() can still remove the click listener after the target's field has been
     * cleared.
     */
    private View tvPoweredAirView;

    @UiThread
    public AirQualityView_ViewBinding(AirQualityView target) {
        // The view itself serves as the root searched for its child views.
        this(target, target);
    }

    @UiThread
    public AirQualityView_ViewBinding(final AirQualityView target, View source) {
        this.target = target;

        View view;
        target.tvAriQuality = Utils.findRequiredViewAsType(source, R.id.tv_ari_quality, "field 'tvAriQuality'", TextView.class);
        target.tvTitleContentQuality = Utils.findRequiredViewAsType(source, R.id.tv_title_content_quality, "field 'tvTitleContentQuality'", TextView.class);
        target.tvDescriptionContentQuality = Utils.findRequiredViewAsType(source, R.id.tv_description_content_quality, "field 'tvDescriptionContentQuality'", TextView.class);
        // Found as a plain View first because the same view is both cast into a field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_powered_air, "field 'tvPoweredAir' and method 'onViewClicked'");
        target.tvPoweredAir = Utils.castView(view, R.id.tv_powered_air, "field 'tvPoweredAir'", TextView.class);
        tvPoweredAirView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first has been
        // handled, so one tap opens the browser once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.frAirQualityContainer = Utils.findRequiredViewAsType(source, R.id.fr_air_quality_container, "field 'frAirQualityContainer'", LinearLayout.class);
        target.ivAirQualityIndex = Utils.findRequiredViewAsType(source, R.id.iv_air_quality_index, "field 'ivAirQualityIndex'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirQualityView target = this.target;
        // Clearing target before the fields makes any later unbind() fail here rather than
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAriQuality = null;
        target.tvTitleContentQuality = null;
        target.tvDescriptionContentQuality = null;
        target.tvPoweredAir = null;
        target.frAirQualityContainer = null;
        target.ivAirQualityIndex = null;

        tvPoweredAirView.setOnClickListener(null);
        tvPoweredAirView = null;
    }
}
