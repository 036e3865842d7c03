/*
 * Shows a radar map in a WebView, with a no-data panel and a slide-out layer menu on top of it.
 * setWeatherForRadar and buildMapRadar each pass a radar type to WindyHelper and then load content
 * into the WebView. loadWindyMapForViews turns on JavaScript and storage, loads the HTML and
 * installs a WebViewClient. That client toggles the loading indicator and swaps in the no-data
 * panel when a main-frame request fails. Menu taps are handed to the base class helpers, which
 * take the button, the menu and the panel.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.annotation.SuppressLint;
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

import com.utility.UtilsLib;
import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.helper.RadarCenter;
import com.weather.forcast.accurate.weatherlive.maps.helper.WindyHelper;

public class WindyFragment extends BaseRadarFragment {

    @BindView(R.id.ww_radar)
    WebView wwRadar;
    @BindView(R.id.progress_loading_radar)
    AVLoadingIndicatorView progressLoadingRadar;

    @BindView(R.id.fr_panel_radar)
    FrameLayout frPanelRadar;
    @BindView(R.id.btn_menu_layer)
    FrameLayout btnMenuLayer;
    @BindView(R.id.fr_no_data)
    FrameLayout frNoData;

    @BindView(R.id.fr_radar_menu)
    FrameLayout frRadarMenu;

    /**
     * Use this factory so that the address id and the source key are kept in the argument Bundle,
     * which Android restores when it re-creates the fragment.
     */
    public static WindyFragment newInstances(String id) {
        WindyFragment windyFragment = new WindyFragment();
        Bundle arg = new Bundle();
        arg.putString("KEY_ID_ADDRESS", id);
        arg.putString("KEY_RADAR_SOURCE", "RADAR_WINDY");
        windyFragment.setArguments(arg);
        return windyFragment;
    }

    @Override
    public int layoutResourceId() {
        return R.layout.fragment_radar_windy;
    }

    @Override
    public void setWeatherForRadar(Address address, AppUnits appUnits) {
        WindyHelper.getRadarType(RadarCenter.getRadarTypeWithSource(getContext(), "RADAR_WINDY"));
        loadWindyMapForViews("");
    }

    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
        // The layer menu is closed before the layer switches, so the new map is not left hidden
        // behind it.
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
        WindyHelper.getRadarType(radarLayer.type);
        String url = "javascript:" + "";
        // The map view is shown again only when a network is present. Otherwise the current
        // visibility stays as it is, yet loadUrl below still runs.
        if (UtilsLib.isNetworkConnect(getContext())) {

            wwRadar.setVisibility(View.VISIBLE);
            frNoData.setVisibility(View.GONE);
        }
        wwRadar.loadUrl(url);
    }

    /**
     * A tap on the panel outside the menu always closes it and never opens it.
     */
    @OnClick(R.id.fr_panel_radar)
    public void onClickOutSiteMenu() {
        hideLeftMenuRadar(btnMenuLayer, frRadarMenu, frPanelRadar);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passing false clears only the in-memory cache and keeps the disk cache files.
        wwRadar.clearCache(false);
        wwRadar.clearFormData();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadWindyMapForViews(String html) {
        wwRadar.setVisibility(View.VISIBLE);
        frNoData.setVisibility(View.GONE);
        wwRadar.getSettings().setJavaScriptEnabled(true);
        wwRadar.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        wwRadar.getSettings().setDomStorageEnabled(true);
        wwRadar.getSettings().setAppCacheEnabled(true);
        // Each call installs a new client that replaces the previous one, so its callbacks always
        // use this fragment's current views.
        wwRadar.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressLoadingRadar != null) {
                    progressLoadingRadar.hide();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Views may already be unbound
                if (progressLoadingRadar != null) {
                    progressLoadingRadar.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is also called for failed subresources, so only a failed
                // main-frame request swaps the whole map for the no-data panel.
                super.onReceivedError(view, request, error);

                if (request.isForMainFrame() && wwRadar != null && frNoData != null) {
                    wwRadar.setVisibility(View.GONE);
                    frNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.btn_menu_layer)
    public void onViewClicked() {
        showOrHideLeftMenu(btnMenuLayer, frRadarMenu, frPanelRadar);
    }


}
