/*
 * Shows a full-screen list of daily, hourly or past-date hourly forecast rows for one saved
 * address, chosen by the tag string passed to newInstance. onCreate reads the arguments.
 * onCreateView then builds the toolbar and list, attaches a RootDetailsPresenter and asks it to
 * load data. The data comes back through setDailyDataForViews or setHourlyDataForViews into a
 * DetailsAdapter. Tapping a row opens a DialogDetailsFragment for that position, and the toolbar
 * navigation button pops the back stack. The fragment assumes its context is a MainActivity, whose
 * lifecycle, fragment manager and action bar it uses.
 */
package com.weather.forcast.accurate.weatherlive.ui.details.root;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.adslib.sdk.AdManager;
import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDay;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHour;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;
import com.weather.forcast.accurate.weatherlive.ui.details.adapter.DetailsAdapter;
import com.weather.forcast.accurate.weatherlive.ui.details.dialogdetails.DialogDetailsFragment;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;
import com.weather.forcast.accurate.weatherlive.utils.TimeUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingUtils;

import java.util.List;

public class RootDetailsFragment extends BaseFragment implements RootDetailsMvp, DetailsAdapter.DailyDetailsListener {

    public static final String KEY_ADDRESS_DETAILS = "KEY_ADDRESS_DETAILS";
    public static final String KEY_TAG_DETAILS = "KEY_TAG_DETAILS";
    public static final String KEY_TIME_MACHINE = "KEY_TIME_MACHINE";
    /**
     * Filled from the arguments in onCreate; the presenter uses this address as the key to look up
     * stored weather.
     */
    private String mFormatterAddress = "";
    /**
     * Expected to be "KEY_DAILY_DETAILS", "KEY_HOURLY_DETAILS" or "KEY_TIME_MACHINE_DETAILS",
     * compared case-insensitively; any other value leaves the list empty and the title unchanged.
     */
    private String mTagDetails = "";
    /**
     * Past moment in seconds, since it is multiplied by 1000 before formatting; it stays 0 when
     * the two-argument newInstance was used.
     */
    private long timeMachine = 0;
    private Context mContext;

    @BindView(R.id.toolbar_daily_details)
    Toolbar toolbarDailyDetails;
    @BindView(R.id.rv_daily_details)
    RecyclerView rvDailyDetails;
    @BindView(R.id.ll_banner_details)
    LinearLayout llBannerDetails;
    @BindView(R.id.progress_loading_details)
    AVLoadingIndicatorView progressLoadingDetails;
    @BindView(R.id.tv_title_toolbar)
    TextView tvTitleToolbar;
    @BindView(R.id.btn_get_pro_daily_details)
    ImageView btnGetProDailyDetails;
    @BindView(R.id.fr_load_ad)
    FrameLayout frLoadAd;

    private AdManager mAdManager;
    private RootDetailsPresenter mPresenter;
    private DetailsAdapter mAdapter;

    /**
     * Must run before the presenter's initData, because daily and hourly lists are pushed into
     * mAdapter synchronously during that call. A view cache size of 0 keeps no off-screen rows
     * aside, so rows scrolled back into view are bound again by the adapter.
     */
    private void initRecyclerViews() {
        mAdapter = new DetailsAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        rvDailyDetails.setLayoutManager(linearLayoutManager);
        rvDailyDetails.setItemAnimator(new DefaultItemAnimator());
        rvDailyDetails.setItemViewCacheSize(0);
        rvDailyDetails.setAdapter(mAdapter);
    }

    /**
     * Installs this fragment's toolbar as the activity's action bar. The time-machine title set
     * here is replaced with a dated one once hourly data arrives.
     */
    private void initToolBar() {
        mActivity.setSupportActionBar(toolbarDailyDetails);
        mActivity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity.getSupportActionBar().setHomeButtonEnabled(true);
        mActivity.getSupportActionBar().setDisplayUseLogoEnabled(true);

        if ("KEY_HOURLY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvTitleToolbar.setText(mContext.getString(R.string.lbl_hourly_weather));
        }

        if ("KEY_DAILY_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvTitleToolbar.setText(mContext.getString(R.string.lbl_daily_forecast));
        }

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            tvTitleToolbar.setText(mContext.getString(R.string.lbl_hourly_weather));
        }


    }

    /**
     * onCreate reads these arguments back, so the fragment must be created through one of these
     * factories; this one stores no time, which then reads as 0.
     */
    public static RootDetailsFragment newInstance(String nameFormat, String tag) {
        RootDetailsFragment detailsFragment = new RootDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_DETAILS, nameFormat);
        args.putString(KEY_TAG_DETAILS, tag);
        detailsFragment.setArguments(args);
        return detailsFragment;
    }

    /**
     * Used for the time-machine view, where timeMachine is the past moment whose hourly data is
     * loaded.
     */
    public static RootDetailsFragment newInstance(String nameFormat, String tag, long timeMachine) {
        RootDetailsFragment detailsFragment = new RootDetailsFragment();
        Bundle args = new Bundle();
        args.putString(KEY_ADDRESS_DETAILS, nameFormat);
        args.putString(KEY_TAG_DETAILS, tag);
        args.putLong(KEY_TIME_MACHINE, timeMachine);
        detailsFragment.setArguments(args);
        return detailsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_details;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFormatterAddress = getArguments().getString(KEY_ADDRESS_DETAILS);
        mTagDetails = getArguments().getString(KEY_TAG_DETAILS);
        timeMachine = getArguments().getLong(KEY_TIME_MACHINE);
    }

    @Override
    public void onCreateView() {
        // Order matters here. The presenter is attached before initData so that its view null
        // checks pass. The toolbar and adapter must exist before any data is pushed into them. The
        // banner ad is requested last.
        mContext = getContext();
        mAdManager = new AdManager((MainActivity) mContext, ((MainActivity) mContext).getLifecycle());
        mPresenter = new RootDetailsPresenter(mContext);
        mPresenter.attachView(this);

        initToolBar();

        initRecyclerViews();

        mPresenter.initData(mFormatterAddress, mTagDetails, timeMachine);

        mAdManager.initBannerOther(llBannerDetails);
    }


    @Override
    public void onDestroyView() {
        // Detaching first means presenter callbacks that finish later, such as the network
        // request, find no view and skip their UI updates.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int pos, String tag) {
        TrackingUtils.subscribeEvent(mContext, "ACTION_SHOW_DIALOG_DETAIL_FORECAST");
        DialogDetailsFragment dialogDetailsFragment;
        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            dialogDetailsFragment = DialogDetailsFragment.newInstance(pos, tag, timeMachine, mTagDetails);
        } else {
            dialogDetailsFragment = DialogDetailsFragment.newInstance(pos, tag, mTagDetails);
        }

        dialogDetailsFragment.show(((MainActivity) mContext).getSupportFragmentManager(), dialogDetailsFragment.getTag());
    }

    @OnClick(R.id.btn_get_pro_daily_details)
    public void onViewClicked() {
        // Opens the premium screen through BillingUtils when needed.
        BillingUtils.startActivityPremiumIfNeeded(mContext);
    }

    @Override
    public void setDailyDataForViews(List<DataDay> dataDayList, Weather weather, AppUnits appUnits) {
        mAdapter.addItemsDailyAdapter(dataDayList, weather, appUnits, this, mTagDetails);
    }

    @Override
    public void setHourlyDataForViews(List<DataHour> dataHourList, Weather weather, AppUnits appUnits) {

        if ("KEY_TIME_MACHINE_DETAILS".equalsIgnoreCase(mTagDetails)) {
            // Example: timeMachine 1,600,000,000 s becomes 1,600,000,000,000 ms. An offset string
            // "5.5" (hours) gives 5.5 × 3600 × 1000 = 19,800,000 ms, so the date is formatted at
            // that offset. The offset must parse as a number or parseFloat throws.
            String dateByOffset = TimeUtils.getDateByOffset(mContext, (timeMachine * 1000), (int) ((Float.parseFloat(weather.getOffset()) * 60 * 60) * 1000));
            // Runs once per emitted list, so when both cached and fetched data arrive the title is
            // set twice with the same text.
            String strHourly = mContext.getString(R.string.lbl_hourly_weather) + " (" + dateByOffset + ")";
            tvTitleToolbar.setText(strHourly);
        }

        mAdapter.addItemsHourlyAdapter(dataHourList, weather, appUnits, this, mTagDetails);
    }

    @Override
    public void showLoading() {
        // Views may already be unbound when a late presenter callback arrives, hence the null
        // check.
        if (progressLoadingDetails != null) {
            progressLoadingDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (progressLoadingDetails != null) {
            progressLoadingDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void setActionForViews() {
        // The toolbar's up arrow pops the activity's back stack instead of finishing the activity.
        toolbarDailyDetails.setNavigationOnClickListener(v -> {
            ((MainActivity) mContext).getSupportFragmentManager().popBackStack();
        });
    }
}
