/*
 * A BaseSubView page whose constructor runs onCreate, which builds it from layout_special_two
 * through getLayoutId. Butter Knife sends taps on the subscribe button to onViewClicked.
 */
package com.weather.forcast.accurate.weatherlive.ui.proversion.special;

import android.content.Context;

import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

/**
 * Second offer page of the special premium screen, with its subscribe button.
 */
public class SpecialTwoSubView extends BaseSubView {

    public SpecialTwoSubView(Context context) {
        super(context);
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_special_two;
    }

    @OnClick(R.id.btn_subscription_special_two)
    public void onViewClicked() {

    }
}
