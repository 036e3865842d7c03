/*
 * Hosts a screen that switches between three radar map fragments in one container, picked by tab
 * buttons that also swap the header logo and tab colors. On creation it reads an optional address
 * name from the launch intent and asks RadarPresenter to load that address. The presenter calls
 * back setDataForRadarMap, which stores the address's coordinates. The screen then shows the Dark
 * Sky tab by default and loads a banner ad. The stored coordinates are later handed to the NOAA
 * map fragment when that tab is clicked.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.adslib.sdk.AdManager;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.fragment.DarkSkyFragment;
import com.weather.forcast.accurate.weatherlive.maps.fragment.MyMapFragment;
import com.weather.forcast.accurate.weatherlive.maps.fragment.WindyFragment;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;

public class RadarActivity extends BaseActivity implements RadarListener, RadarMvp {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.fr_container_radar)
    FrameLayout frRadarContainer;
    @BindView(R.id.btn_windy)
    TextView btnWindy;


    @BindView(R.id.btn_dark_sky)
    TextView btnDarkSky;
    @BindView(R.id.btn_noaa)
    TextView btnNoaa;

    @BindView(R.id.iv_logo_radar)
    ImageView ivLogoRadar;

    /**
     * Address name read from the launch extra; it is null when the activity was started without
     * it, which the presenter treats like an empty name. Passed to the Windy and Dark Sky
     * fragments.
     */
    private String formatterAddress = "";
    private RadarPresenter mPresenter;
    private Context mContext;
    /**
     * Set by setDataForRadarMap; they keep their default 0.0 if the presenter found no address,
     * and the NOAA tab then opens at 0.0, 0.0.
     */
    private double lat, lng;


    private AdManager mAdManager;


    @BindView(R.id.ll_banner_radar)
    LinearLayout llBannerRadar;
    @BindView(R.id.fake_loading)
    FrameLayout fakeLoading;

    /**
     * Intent extra key carrying the address name that onViewCreated reads back.
     */
    public static final String KEY_WEATHER_RADAR = "KEY_WEATHER_RADAR";


    /**
     * Starts the screen with no address extra, so the presenter falls back to its default address
     * lookup.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, RadarActivity.class);
    }

    public static Intent getStartIntent(Context context, String formatterAddress) {
        Intent intent = new Intent(context, RadarActivity.class);
        intent.putExtra(KEY_WEATHER_RADAR, formatterAddress);
        return intent;
    }

    @OnClick({R.id.btn_back, R.id.btn_windy, R.id.btn_dark_sky, R.id.btn_noaa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;


            case R.id.btn_windy:
                // A zero count disables this tab; the button is also hidden in onViewCreated, so
                // this only guards a click that still arrives.
                if (MyRemoteServer.countShowWindy(mContext) == 0) {
                    return;
                }
                stateTabMenuWithRadarType("RADAR_WINDY");
                pushFragment(false, R.id.fr_container_radar, WindyFragment.newInstances(formatterAddress));
                break;
            case R.id.btn_dark_sky:
                stateTabMenuWithRadarType("RADAR_DARK_SKY");
                pushFragment(false, R.id.fr_container_radar, DarkSkyFragment.newInstances(formatterAddress));
                break;
            case R.id.btn_noaa:
                stateTabMenuWithRadarType("RADAR_NOAA");
                // Reads lat and lng at click time, so the presenter callback must already have
                // stored them.
                pushFragment(false, R.id.fr_container_radar, MyMapFragment.newInstances(lat, lng));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mutil_radar;
    }

    @Override
    public void setActionForViews() {

    }

    @Override
    public void onViewCreated() {

        mContext = getContext();
        mAdManager = new AdManager(this,getLifecycle());
        // Must run before initData and defaultMap, which both use this value.
        formatterAddress = getIntent().getStringExtra(KEY_WEATHER_RADAR);

        mPresenter = new RadarPresenter(mContext);
        mPresenter.attachView(this);
        // initData calls setDataForRadarMap synchronously on this activity, so attachView must
        // come first or the coordinates are never stored.
        mPresenter.initData(formatterAddress);

        defaultMap();

        mAdManager.initBannerOther(llBannerRadar);


        if (MyRemoteServer.countShowWindy(mContext)==0){
            btnWindy.setVisibility(View.GONE);
        }

    }

    /**
     * check connectivity
     */
    private void checkNetworkConnection() {

        // Only warns with a toast; callers go on switching tabs even when offline.
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        }
    }

    /*
     * default show map dark sky
     * */
    private void defaultMap() {
        stateTabMenuWithRadarType("RADAR_DARK_SKY");
        pushFragment(false, R.id.fr_container_radar, DarkSkyFragment.newInstances(formatterAddress));
    }


    /**
     * Left empty; tab switching is driven by onViewClicked, not by radar layers.
     */
    @Override
    public void buildMapRadar(RadarLayer radarLayer) {
    }

    @Override
    public void setDataForRadarMap(Address mAddress, AppUnits appUnits) {
        lat = mAddress.getLatitude();
        lng = mAddress.getLongitude();
    }


    @Override
    protected void onDestroy() {
        // Detaching before super keeps later presenter callbacks from reaching a destroyed view.
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shared static flag in BaseApp marking this screen as no longer in the foreground;
        // onResume clears it again.
        BaseApp.wasInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.wasInBackground = false;
    }



    /**
     * Matches the type case-insensitively against three literals. Each branch sets the header logo
     * and gives only the chosen tab its active color, with the other two in the common dark color.
     * An unknown type changes no views but still triggers the network check.
     */
    private void stateTabMenuWithRadarType(String radarType) {

        checkNetworkConnection();

        if ("RADAR_WINDY".equalsIgnoreCase(radarType)) {
            ivLogoRadar.setImageResource(R.drawable.logo_windy);

            btnWindy.setBackgroundColor(getResources().getColor(R.color.tab_windy_active));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        }

        if ("RADAR_DARK_SKY".equalsIgnoreCase(radarType)) {

            ivLogoRadar.setImageResource(R.drawable.logo_dark_sky);
            btnWindy.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.tab_dark_sky_active));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));

        }

        if ("RADAR_NOAA".equalsIgnoreCase(radarType)) {

            ivLogoRadar.setImageResource(R.drawable.logo_noaa);
            btnWindy.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnDarkSky.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
            btnNoaa.setBackgroundColor(getResources().getColor(R.color.tab_noaa_active));

        }
    }

    @Override
    public void permissionGranted(String permission) {
    }

    @Override
    public void permissionDenied() {
    }
}
