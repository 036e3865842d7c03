/*
 * Screen where the user searches for a place, sees either popular cities or autocomplete matches
 * in one list, and picks one to save. onViewCreated builds the presenter, attaches this activity
 * as its view, sets up the toolbar and list, requests popular cities and prepares the popup ad.
 * setActionForViews then hands the SearchView to the presenter, so it depends on onViewCreated
 * having created mPresenter first. A tapped item goes to the presenter; once weather for it loads,
 * the presenter calls finishSearchActivity, which shows a popup ad and, on its close, posts
 * EVENT_INSERT_ADDRESS and closes the screen.
 */
package com.weather.forcast.accurate.weatherlive.ui.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.utility.UtilsLib;
import com.wang.avi.AVLoadingIndicatorView;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.eventbus.Event;
import com.weather.forcast.accurate.weatherlive.data.eventbus.MessageEvent;
import com.weather.forcast.accurate.weatherlive.data.model.mapbox.GeoPlace;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.ui.search.adapter.AdapterSearchLocation;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchLocationActivity extends BaseActivity implements SearchMvp, AdapterSearchLocation.ItemClickListener {
    public static int countShowAd = 0;
    @BindView(R.id.btn_popular_location)
    LinearLayout btnPopularLocation;
    @BindView(R.id.et_action_search)
    EditText etActionSearch;
    @BindView(R.id.fr_load_ad)
    FrameLayout frLoadAd;
    @BindView(R.id.ll_banner_search)
    LinearLayout llBannerSearch;
    /**
     * Created in onViewCreated; finishSearchActivity needs it to show the closing popup.
     */
    private AdManager mAdManager;
    private AdapterSearchLocation mAdapter;
    private Context mContext;
    /**
     * Created and attached in onViewCreated and detached in onDestroy, so each other use depends
     * on onViewCreated having run.
     */
    private SearchPresenter mPresenter;
    @BindView(R.id.progress_loading_search)
    AVLoadingIndicatorView progressLoadingSearch;
    @BindView(R.id.rv_suggest_location)
    RecyclerView rvSearchLocation;
    @BindView(R.id.sv_location)
    SearchView searchView;
    @BindView(R.id.toolbar_details)
    Toolbar toolbarDetails;
    @BindView(R.id.tv_no_location)
    TextView tvNoLocation;
    @BindView(R.id.tv_popular_location)
    TextView tvPopularLocation;

    /**
     * The popular-location header starts visible and is hidden only when autocomplete results
     * arrive. The adapter gets this activity as its click listener, which routes taps to
     * onItemClick.
     */
    private void initRecyclerViews() {
        btnPopularLocation.setVisibility(View.VISIBLE);
        mAdapter = new AdapterSearchLocation(mContext, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSearchLocation.setLayoutManager(layoutManager);
        rvSearchLocation.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binding the SearchView to the SearchManager's searchable info for this component lets
     * submitted queries arrive as ACTION_SEARCH intents.
     */
    private void initToolbar() {
        setSupportActionBar(toolbarDetails);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    /**
     * Posting the event and finishing both happen inside onAdsClose, so the insert event goes out
     * and the screen closes only once the popup reports it was closed.
     */
    public void finishSearchActivity() {
        mAdManager.showPopInAppSearch(new OnAdsPopupListenner() {
            @Override
            public void onAdsClose() {
                EventBus.getDefault().post(new MessageEvent(Event.EVENT_INSERT_ADDRESS));
                SearchLocationActivity.this.finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onPreloadIfNeed() {

            }

        });
    }

    public int getLayoutId() {
        return R.layout.activity_search_location;
    }

    /**
     * Null check covers the progress view having been cleared by the binding's unbind.
     */
    public void hideLoading() {
        if (progressLoadingSearch != null) {
            progressLoadingSearch.hide();
            progressLoadingSearch.setVisibility(View.GONE);
        }
    }

    public void hidePopularLocation() {
        btnPopularLocation.setVisibility(View.GONE);
    }

    /**
     * Detaches the view from the presenter before the activity's own teardown runs.
     */
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Logs the tap, then lets the presenter check the network before the place is saved.
     */
    public void onItemClick(GeoPlace item) {
        TrackingUtils.subscribeEvent(mContext, "ACTION_ITEM_CLICK_SEARCH_LOCATION");
        mPresenter.insertAddress(item);
    }

    /**
     * Only ACTION_SEARCH intents are handled, and they only show the "query" extra as a toast; no
     * search is started here.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            UtilsLib.showToast(this, intent.getStringExtra("query"));
        }
    }

    /**
     * Sets the app-wide static flag that marks the app as backgrounded; onResume clears it again.
     */
    protected void onPause() {
        super.onPause();
        BaseApp.wasInBackground = true;
    }

    protected void onResume() {
        super.onResume();
        BaseApp.wasInBackground = false;
    }

    /**
     * Replaces the list with the "location not found" label; setDataForViews reverses this.
     */
    public void onSearchFailure() {
        rvSearchLocation.setVisibility(View.GONE);
        tvNoLocation.setVisibility(View.VISIBLE);
        tvNoLocation.setText(mContext.getString(R.string.lbl_location_not_found));
    }

    /**
     * attachView must precede loadCities, because the presenter's loadCities calls showLoading on
     * its view without a null check.
     */
    public void onViewCreated() {
        mContext = getContext();
        mPresenter = new SearchPresenter(mContext);
        mPresenter.attachView(this);
        initToolbar();
        initRecyclerViews();
        mPresenter.loadCities();
        mAdManager = new AdManager(this, getLifecycle());
        mAdManager.initPopupInApp();
    }

    public void permissionDenied() {

    }

    public void permissionGranted(String target) {

    }

    public void setActionForViews() {
        toolbarDetails.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation closes the screen directly, with no ad and no insert event.
                SearchLocationActivity.this.finish();
            }
        });
        mPresenter.searchLocation(searchView);
    }

    /**
     * Used for both popular cities and autocomplete matches; clears the not-found state before
     * passing the list to the adapter.
     */
    public void setDataForViews(List<GeoPlace> address) {
        tvNoLocation.setVisibility(View.GONE);
        rvSearchLocation.setVisibility(View.VISIBLE);
        mAdapter.addItemsAddress(address);
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, SearchLocationActivity.class);
    }

    public void showLoading() {
        if (progressLoadingSearch != null) {
            progressLoadingSearch.setVisibility(View.VISIBLE);
            progressLoadingSearch.show();
        }
    }
}
