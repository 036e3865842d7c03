/*
 * Shows a radar map inside a WebView. The DarkSkyHelper builds the page URL from a radar type, a
 * unit and the stored coordinates. At first the type is the one RadarCenter has saved for this
 * source; after that it is whichever layer the user picks in the menu. The WebView client shows a
 * loading indicator while a page loads. If the main page fails, the client swaps the WebView for a
 * no-data panel.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarKeys;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.helper.DarkSkyHelper;
import com.weather.forcast.accurate.weatherlive.maps.helper.RadarCenter;

public class DarkSkyFragment extends BaseRadarFragment {

    @BindView(R.id.ww_dark_sky)
    WebView wwDarkSky;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;
    @BindView(R.id.progress_dark_sky)
    AVLoadingIndicatorView progressDarkSky;
    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.fr_no_data)
    FrameLayout frNoData;
    private Context mContent;

    /**
     * Stores the location id and marks the Dark Sky source, which are the two arguments
     * BaseRadarFragment.onCreateView reads.
     */
    public static DarkSkyFragment newInstances(String dataId) {
        DarkSkyFragment fragment = new DarkSkyFragment();
        Bundle args = new Bundle();
        args.putString(RadarKeys.KEY_ID_ADDRESS, dataId);
        args.putString(RadarKeys.KEY_RADAR_SOURCE, RadarKeys.RADAR_DARK_SKY);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void buildMapRadar(RadarLayer type) {
        // The coordinates and units used here come from setDataForRadarMap, so choosing a layer
        // before it has run builds a URL for 0,0. The menu is closed after the new page starts
        // loading.
        String radarType = type.type;
        String radarUnit = DarkSkyHelper.getDefaultUnitRadar(radarType, getAppUnits());
        String radar = DarkSkyHelper.getRadarType(radarType);
        String url = DarkSkyHelper.buildUrlRadar(radar, this.getLatitude(), this.getLongitude(), radarUnit);
        loadWindyMapForViews(url);
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    public void loadWindyMapForViews(String url) {
        // These views are null once unbind has run, so a call that arrives after the view is gone
        // does nothing.
        if (frNoData != null && wwDarkSky !=null) {
            frNoData.setVisibility(View.GONE);
            wwDarkSky.setVisibility(View.VISIBLE);
            // JavaScript is turned on before loadUrl. DOM storage and the app cache are set on the
            // same settings object afterwards.
            wwDarkSky.getSettings().setJavaScriptEnabled(true);
            wwDarkSky.loadUrl(url);
            wwDarkSky.getSettings().setDomStorageEnabled(true);
            wwDarkSky.getSettings().setAppCacheEnabled(true);
            // Each call installs a new client, which replaces the previous one.
            wwDarkSky.setWebViewClient(new WebViewClient() {
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The indicator may already be unbound when this callback runs, hence the null
                    // check.
                    if (progressDarkSky != null)
                        progressDarkSky.show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (progressDarkSky != null)
                        progressDarkSky.hide();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    // Errors from images, scripts or other sub-resources are ignored. Only a
                    // failed main page replaces the map with the no-data panel.
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    if (frNoData != null) {
                        frNoData.setVisibility(View.VISIBLE);
                    }
                    if (wwDarkSky != null) {
                        wwDarkSky.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void setWeatherForRadar(Address address, AppUnits appUnits) {
        // The saved radar type for the Dark Sky source is mapped twice: once to the helper's radar
        // name and once to the default unit for the given app units.
        String type = DarkSkyHelper.getRadarType(RadarCenter.getRadarTypeWithSource(getContext(), RadarKeys.RADAR_DARK_SKY));
        String unit = DarkSkyHelper.getDefaultUnitRadar(RadarCenter.getRadarTypeWithSource(getContext(), RadarKeys.RADAR_DARK_SKY), appUnits);
        String url = DarkSkyHelper.buildUrlRadar(type, address.getLatitude(), address.getLongitude(), unit);
        loadWindyMapForViews(url);
    }

    @Override
    public int layoutResourceId() {
        return R.layout.fragment_radar_dark_sky;
    }

    @OnClick(R.id.fr_panel_radar)
    public void onClickOutSite() {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }
}
