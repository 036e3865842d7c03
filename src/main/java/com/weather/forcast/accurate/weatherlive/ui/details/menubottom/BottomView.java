/*
 * Deprecated helper that fills the details grid inside an already inflated view without a
 * presenter. It keeps the day, hour, weather and unit values given to initData. When initView
 * runs, it hands those values to a two-column adapter.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.menubottom;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.details.adapter.DialogDetailsAdapter;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

@Deprecated
public class BottomView {

    private View view;
    private Context mContext;
    private DialogDetailsAdapter mAdapter;

    private RecyclerView rvDetails;
    private DataDay mDataDay;
    private DataHour mDataHour;
    private Weather mWeather;
    private AppUnits mAppUnit;


    public BottomView(Context mContext, View view) {
        this.view = view;
        this.mContext = mContext;
        this.mAdapter = new DialogDetailsAdapter();

    }

    /**
     * Only stores the values; nothing is shown until initView runs.
     */
    public void initData(DataDay mDataDay, DataHour mDataHour, Weather mWeather, AppUnits mAppUnit) {
        this.mDataDay = mDataDay;
        this.mDataHour = mDataHour;
        this.mWeather = mWeather;
        this.mAppUnit = mAppUnit;
    }

    /**
     * Must follow initData, otherwise the adapter receives null for every stored value. The given
     * view must contain the details RecyclerView id.
     */
    public void initView() {
        rvDetails = view.findViewById(R.id.rv_weather_details_bottom_sheet);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvDetails.setLayoutManager(gridLayoutManager);
        rvDetails.setItemAnimator(new DefaultItemAnimator());

        rvDetails.setAdapter(mAdapter);
        mAdapter.addItemsDetails(WeatherUtils.getListWeatherDetails(mContext), mDataDay, mDataHour, mWeather, mAppUnit);
    }
}
