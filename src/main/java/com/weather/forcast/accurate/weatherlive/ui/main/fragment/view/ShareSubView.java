/*
 * Shows a share row and a rate row. A tap on either logs an analytics event, then hands off to
 * OtherSettingUtils to share or rate the app.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.utils.OtherSettingUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class ShareSubView extends BaseSubView {
    private Context mContext;

    public ShareSubView(Context context) {
        super(context);
        this.mContext = context;
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_share;
    }


    /**
     * Both ids route here, and the switch picks the action from the clicked view's id. Any other
     * id does nothing.
     */
    @OnClick({R.id.ll_share_app_home, R.id.ll_rate_app_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_app_home:
                TrackingUtils.subscribeEvent(mContext, "ACTION_SHARE_APP_ON_MAIN");
                // The event is logged before the share flow starts, so it is recorded even if
                // sharing is abandoned.
                OtherSettingUtils.shareApps(getContext());
                break;
            case R.id.ll_rate_app_home:
                TrackingUtils.subscribeEvent(mContext, "ACTION_RATE_APP_ON_MAIN");
                // Logged the same way before the rate flow starts.
                OtherSettingUtils.rateApps(getContext());
                break;
            default:
                break;
        }
    }
}
