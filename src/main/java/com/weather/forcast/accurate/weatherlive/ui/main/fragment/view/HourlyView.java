/*
 * Shows the hourly forecast as a horizontal RecyclerView with a "more detail" link, and hides that
 * link on the lock screen. initRecyclerViews builds a fresh adapter from the stored weather,
 * offset and units. It runs from init and again on each refreshSubView. Both the link button and
 * any hourly row click go through pushRootDetailsHourlyFragment. That method shows an ad popup
 * through MainActivity's AdManager and pushes the hourly details fragment once the popup reports
 * it has closed.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment.view;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseSubView;
import com.weather.forcast.accurate.weatherlive.ui.details.root.RootDetailsFragment;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.ui.main.adapter.HourlyMainAdapter;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

/**
 * Acts as the adapter's row-click listener, which is passed in through addItemsHourly.
 */
public class HourlyView extends BaseSubView implements HourlyMainAdapter.HourlyHomeListener {

    @BindView(R.id.rv_hourly_weather)
    RecyclerView rvHourlyWeather;
    @BindView(R.id.btn_more_details)
    ViewGroup btnMoreDetails;
    @BindView(R.id.tv_more_detail_hourly)
    TextView tvDetailHourly;
    @BindView(R.id.tv_title_hourly)
    TextView tvTitleHourly;

    private Context mContext;
    private Weather mWeather;
    private HourlyMainAdapter mAdapter;
    private AppUnits mAppUnits;
    /**
     * The location's time-zone offset in milliseconds, recomputed on every initRecyclerViews call.
     */
    private int offset;
    /**
     * When true, the more-details button is hidden.
     */
    private boolean isLockScreen = false;

    public HourlyView(Context context, Weather mWeather, AppUnits mAppUnits, boolean isLockScreen) {
        super(context);
        mContext = context;
        this.mWeather = mWeather;
        this.mAppUnits = mAppUnits;
        this.isLockScreen = isLockScreen;
        onCreate();
    }

    /**
     * A new adapter and layout manager are created on each call, so a refresh replaces the list
     * instead of updating it in place. Items are added before the units are set on the adapter.
     */
    private void initRecyclerViews() {
        btnMoreDetails.setVisibility(isLockScreen ? GONE : VISIBLE);
        // time zone offset in hours, converted to milliseconds
        offset = (int) (Float.parseFloat(mWeather.getOffset()) * 60.0F * 60.0F * 1000.0F);
        mAdapter = new HourlyMainAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHourlyWeather.setLayoutManager(mLayoutManager);
        rvHourlyWeather.setItemAnimator(new DefaultItemAnimator());
        rvHourlyWeather.setAdapter(mAdapter);
        mAdapter.addItemsHourly(mWeather.getHourly().getData(), offset, this);
        mAdapter.setAppUnitForViewHolder(mAppUnits);
        // The localized label is wrapped in <u> tags so that Html.fromHtml renders it underlined.
        tvDetailHourly.setText(Html.fromHtml(String.format("<u>" + mContext.getString(R.string.lbl_more_detail) + "</u>")));
    }

    /**
     * Outside MainActivity this only logs the event and does not navigate. Inside it, the push
     * happens in onAdsClose, so navigation waits for the popup to report that it closed.
     */
    private void pushRootDetailsHourlyFragment() {
        TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_HOURLY_DETAIL");
        if (mContext instanceof MainActivity) {
            AdManager adManager = ((MainActivity) mContext).getAdManager();
            adManager.showPopInAppPreviewBack(new OnAdsPopupListenner() {
                @Override
                public void onAdsClose() {
                    ((MainActivity) mContext).pushFragment(true, R.id.fr_container_home,
                            RootDetailsFragment.newInstance(mWeather.getAddressFormatted(), "KEY_HOURLY_DETAILS"));
                }

                @Override
                public void onPreloadIfNeed() {
                    // Ad reloading is left to the AdManager when the popup asks for a preload.
                    adManager.reloadAds();
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
    }


    @Override
    public void init(Context context) {
        super.init(context);
        initRecyclerViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subview_home_hourly_weather;
    }

    /**
     * This is bound to btn_next_hourly_weather, not to the btnMoreDetails container whose
     * visibility is toggled.
     */
    @OnClick(R.id.btn_next_hourly_weather)
    public void onShowDetails() {
        pushRootDetailsHourlyFragment();
    }

    @Override
    public void onItemHourlyClick() {
        pushRootDetailsHourlyFragment();
    }

    public void refreshSubView(Weather weather, AppUnits appUnits) {
        mWeather = weather;
        mAppUnits = appUnits;
        initRecyclerViews();
    }

    /**
     * mAdapter is null before init, so a call at that point does nothing.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Before init, the units are only stored and are applied when initRecyclerViews runs. This
     * method does not call notifyDataSetChanged itself.
     */
    public void setAppUnits(AppUnits appUnits) {
        this.mAppUnits = appUnits;
        if (mAdapter != null) {
            mAdapter.setAppUnitForViewHolder(mAppUnits);
        }
    }
}
