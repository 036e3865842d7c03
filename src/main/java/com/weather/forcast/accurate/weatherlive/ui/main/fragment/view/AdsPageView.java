/*
 * A BaseSubView whose constructor runs onCreate, which builds the content from getLayoutId.
 * frNativeAdsPage is set by Butter Knife binding, not by code here.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

/**
 * A page that holds a native ad in its frame.
 */
public class AdsPageView extends BaseSubView {

    @BindView(R.id.fr_native_ads_page)
    FrameLayout frNativeAdsPage;

    public AdsPageView(Context context) {
        super(context);
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_ads_page;
    }
}
