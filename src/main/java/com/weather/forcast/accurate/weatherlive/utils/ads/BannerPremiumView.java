/*
 * Banner view offering ad removal: BaseSubView inflates getLayoutId's layout, ButterKnife binds
 * btnPremium, and a click passes control to MainActivity's subscription flow.
 */
package com.weather.forcast.accurate.weatherlive.utils.ads;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.ScreenUtils;

public class BannerPremiumView extends BaseSubView {
    @BindView(R.id.btn_premium)
    LinearLayout btnPremium;
    /**
     * Kept so the click handler can check whether the host is MainActivity.
     */
    private Context mContext;

    public BannerPremiumView(Context context) {
        super(context);
        mContext = context;
        onCreate();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Stretches the button to the full screen width, so btnPremium must already be bound and
        // mContext set when init runs.
        btnPremium.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_banner_premium;
    }

    @OnClick(R.id.btn_premium)
    public void onViewClicked() {
        // A click inside any other host context does nothing.
        if (mContext instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) mContext;
            mainActivity.subscriptionForRemoveAds();
        }
    }
}
