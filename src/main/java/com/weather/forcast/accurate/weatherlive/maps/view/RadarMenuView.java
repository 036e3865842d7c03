/*
 * Shows a vertical list of radar layers for one radar source and saves the layer the user picks.
 * The full constructor stores the context, listener and source before calling onCreate. init then
 * loads the saved layer type and the layer list from RadarCenter, and only after that wires the
 * RecyclerView and fills the adapter. A tap saves the layer type for the source, shows a toast
 * when there is no network, and hands the layer to the listener to build the map.
 */
package com.weather.forcast.accurate.weatherlive.maps.view;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.maps.RadarListener;
import com.weather.forcast.accurate.weatherlive.maps.adapter.RadarAdapter;
import com.weather.forcast.accurate.weatherlive.maps.fields.RadarLayer;
import com.weather.forcast.accurate.weatherlive.maps.helper.RadarCenter;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;

import java.util.ArrayList;
import java.util.List;

public class RadarMenuView extends BaseSubView implements RadarAdapter.ItemClickListener {
    @BindView(R.id.rv_menu_layer)
    RecyclerView rvMenuLayer;
    public static int countShowAds;

    /**
     * Cleared and refilled on each initData call, so running init again does not duplicate layers.
     */
    private List<RadarLayer> listRadarTypes = new ArrayList<>();
    private RadarAdapter mAdapter;
    /**
     * Saved layer type for the current source, handed to the adapter together with the list.
     */
    private String mRadarType = "";
    private String mRadarSource = "";
    private RadarListener radarListener;

    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.layout_menu_radar;
    }

    /**
     * The fields are assigned before onCreate, so anything onCreate triggers already sees the
     * context, listener and source.
     */
    public RadarMenuView(Context mContext, RadarListener radarListener, String mRadarSource) {
        super(mContext);
        this.mContext = mContext;
        this.radarListener = radarListener;
        this.mRadarSource = mRadarSource;
        onCreate();
    }

    /**
     * This constructor leaves the listener null, so a selection here only saves the type and
     * checks the network.
     */
    public RadarMenuView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Data is loaded before the views so that listRadarTypes and mRadarType are already filled
        // when the adapter receives them.
        initData();
        initViews();
    }

    private void initData() {
        listRadarTypes.clear();
        mRadarType = RadarCenter.getRadarTypeWithSource(mContext, mRadarSource);
        listRadarTypes.addAll(RadarCenter.getListLayerRadarWithSource(mContext, mRadarSource));
    }

    private void initViews() {
        mAdapter = new RadarAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvMenuLayer.setLayoutManager(layoutManager);
        rvMenuLayer.setItemAnimator(new DefaultItemAnimator());
        rvMenuLayer.setAdapter(mAdapter);
        // Passing this view as the click listener routes taps back to onSelectItem.
        mAdapter.addItemsLayer(listRadarTypes, mContext, mRadarType, this);

    }

    @Override
    public void onSelectItem(RadarLayer layer) {
        // The choice is saved under the source before the listener runs, so the next initData for
        // the same source reads it back.
        RadarCenter.setRadarTypeWithSource(mContext, layer.type, mRadarSource);
        // Offline only triggers a toast; the listener is still called afterwards.
        checkNetworkConnection();
        if (radarListener != null) {
            radarListener.buildMapRadar(layer);
        }
    }

    private void checkNetworkConnection() {
        if (!UtilsLib.isNetworkConnect(mContext)) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.network_not_found));
        }
    }

}
