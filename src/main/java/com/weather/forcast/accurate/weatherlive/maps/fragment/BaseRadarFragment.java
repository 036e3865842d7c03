/*
 * Provides the shared base for radar fragments. It creates a RadarPresenter and attaches itself to
 * it, passes the location id from the arguments to that presenter, and receives the address and
 * units back through setDataForRadarMap. It stores the coordinates and units there and then hands
 * them to the subclass through setWeatherForRadar. It also manages a left-side layer menu built
 * from a RadarMenuView for this fragment's radar source. The menu opens and closes through a
 * toggle flag that the hide path resets.
 */
package com.weather.forcast.accurate.weatherlive.maps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.maps.RadarListener;
import com.weather.forcast.accurate.weatherlive.maps.RadarMvp;
import com.weather.forcast.accurate.weatherlive.maps.RadarPresenter;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarKeys;
import com.weather.forcast.accurate.weatherlive.maps.view.RadarMenuView;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;

public abstract class BaseRadarFragment extends BaseFragment implements RadarMvp, RadarListener {
    private RadarPresenter mPresenter;
    private RadarMenuView radarMenuView;
    /**
     * This flag tracks whether the menu is open. Only showOrHideLeftMenu sets it to true, and
     * hideLeftMenuRadar and onDestroyView set it back to false.
     */
    private boolean isShowMenu = false;
    private AppUnits mAppUnits;
    private Context mContext;
    /**
     * These hold 0 until setDataForRadarMap runs, so subclasses that read them earlier get 0,0.
     */
    private double latitude = 0;
    private double longitude = 0;
    private String mRadarSource ="";

    @Override
    public void setActionForViews() {

    }

    public abstract int layoutResourceId();

    public abstract void setWeatherForRadar(Address address, AppUnits appUnits);

    public AppUnits getAppUnits() {
        return mAppUnits;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int getLayoutId() {
        return layoutResourceId();
    }

    @Override
    public void onCreateView() {
        mContext = getContext();
        mPresenter = new RadarPresenter(mContext);
        mPresenter.attachView(this);

        // The arguments must contain a bundle, as newInstances in the subclasses provides. Without
        // one, the getString call fails.
        Bundle bundle = getArguments();
        String locationId = bundle.getString(RadarKeys.KEY_ID_ADDRESS);
        mRadarSource = bundle.getString(RadarKeys.KEY_RADAR_SOURCE);
        // initData is called after the source is stored, so the source is already set when the
        // menu or the map needs it.
        mPresenter.initData(locationId);
    }

    @Override
    public void onDestroyView() {
        // Resetting the menu state means a recreated view starts with the menu closed. The
        // presenter is detached before the view is torn down.
        radarMenuView = null;
        isShowMenu = false;
        mPresenter.detachView();
        super.onDestroyView();
    }

    private void animationCloseView(final View view) {
        Animation slideOutBottom = AnimationUtils.loadAnimation(mContext,
                R.anim.anim_slide_in_right);
        // Whatever duration the resource declares, this line sets it to 500 ms.
        slideOutBottom.setDuration(500);
        view.startAnimation(slideOutBottom);
        view.setVisibility(View.INVISIBLE);
    }

    private void animationOpenView(View view) {
        // Shifts the view from 500 pixels to the left back to its place over 500 ms. setFillAfter
        // keeps it at the end position once the animation finishes.
        TranslateAnimation translateAnimation = new TranslateAnimation(-500, 0, 0, 0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        view.startAnimation(translateAnimation);
        view.setVisibility(View.VISIBLE);

    }

    private void showLeftMenuRadar(ViewGroup panelLayer, ViewGroup menuLayer, ViewGroup fRPanelRader) {
        // A new menu view is created on every open. removeAllViews ensures the container holds
        // only that one menu.
        radarMenuView = new RadarMenuView(mContext, this, mRadarSource);
        panelLayer.setBackgroundColor(getResources().getColor(R.color.black_tab_radar));
        animationOpenView(menuLayer);
        menuLayer.removeAllViews();
        menuLayer.addView(radarMenuView);
        fRPanelRader.setVisibility(View.VISIBLE);
    }

    public void hideLeftMenuRadar(ViewGroup panelLayer, ViewGroup menuLayer, ViewGroup fRPanelRadar) {
        isShowMenu = false;
        panelLayer.setBackgroundColor(getResources().getColor(R.color.transparent));
        animationCloseView(menuLayer);
        fRPanelRadar.setVisibility(View.GONE);
    }

    public void showOrHideLeftMenu(ViewGroup panelLayer, ViewGroup menuLayer, ViewGroup fRPanelRadar) {
        // Trace: the flag starts false, so the first tap sets it true and opens the menu. A tap
        // outside calls hideLeftMenuRadar, which sets it false, so the next tap opens the menu
        // again instead of closing an already hidden one.
        isShowMenu = !isShowMenu;
        if (isShowMenu)
            showLeftMenuRadar(panelLayer, menuLayer, fRPanelRadar);
        else
            hideLeftMenuRadar(panelLayer, menuLayer, fRPanelRadar);
    }

    @Override
    public void setDataForRadarMap(Address address, AppUnits appUnits) {
        // The coordinates and units are saved before the subclass is called, so later layer
        // changes can rebuild the map from them.
        latitude = address.getLatitude();
        longitude = address.getLongitude();
        mAppUnits = appUnits;
        setWeatherForRadar(address, appUnits);
    }
}
