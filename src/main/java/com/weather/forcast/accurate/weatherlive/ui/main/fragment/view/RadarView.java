/*
 * Shows a radar tile that opens the radar screen for the current address when tapped. A tap first
 * checks the network and logs an event. It then shows an ad popup through the MainActivity's
 * AdManager and starts RadarActivity once the popup closes. refreshSubView swaps in the weather
 * whose address that launch uses.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;

import butterknife.OnClick;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.maps.RadarActivity;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.DialogUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

public class RadarView extends BaseSubView {
    private Context mContext;
    private Weather mWeather;


    public RadarView(Context context, Weather weather) {
        super(context);
        this.mContext = context;
        this.mWeather = weather;
        onCreate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_radar_weather;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @OnClick(R.id.fr_container_radar)
    public void onViewClicked() {
        // Without a connection, a network-settings dialog is shown and nothing else happens.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            DialogUtils.showDialogNetworkSetting((MainActivity) mContext);
            return;
        }
        TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_FRAME_RADAR_MAIN");
        if (mContext instanceof MainActivity) {
            AdManager adManager = ((MainActivity) mContext).getAdManager();
            // The launch happens only in onAdsClose, so the radar screen opens after the popup is
            // dismissed.
            adManager.showPopInAppDiscard(new OnAdsPopupListenner() {
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onPreloadIfNeed() {
                    // Reloads ads when the manager reports that a preload is needed.
                    adManager.reloadAds();
                }

                @Override
                public void onAdsClose() {
                    ((MainActivity) mContext).startActivities(RadarActivity.getStartIntent(mContext, mWeather.getAddressFormatted()));
                }
            });
        }
    }

    /**
     * Only stores the weather and redraws nothing. The next tap still gets the new address because
     * mWeather is read when the popup closes.
     */
    public void refreshSubView(Weather mWeather) {
        this.mWeather = mWeather;
    }
}
