/*
 * Runs the main weather screen: a swipeable pager of saved addresses, a toolbar with address,
 * radar and settings buttons, a banner area, and the hookup for ads, billing, in-app updates and
 * location permission results. Setup runs from onViewCreated, which builds a MainPresenter bound
 * to this view, starts the update check, sets up billing and the pager, loads data when allowed,
 * and creates the ad manager last. The presenter drives the screen back through the MainMvp
 * callbacks such as setListAddressForViewPager, setCurrentViewPager and startResolutionForResult.
 * Page swipes and presenter page requests both go through one debounced reload of the selected
 * page's weather. Screens launched from here report back through onActivityResult, keyed by
 * request code.
 */
package com.weather.forcast.accurate.weatherlive.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.android.billingclient.api.Purchase;
import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.OnAdsPopupListenner;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.CollectionUtils;
import com.utility.DebugLog;
import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.BaseApp;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.local.preferences.PreferencesHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.maps.RadarActivity;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.ui.customviews.indicator.CirclePageIndicatorPurchase;
import com.weather.forcast.accurate.weatherlive.ui.customviews.viewpager.ViewPagerExpand;
import com.weather.forcast.accurate.weatherlive.ui.main.adapter.MainPagerAdapter;
import com.weather.forcast.accurate.weatherlive.ui.main.fragment.WeatherView;
import com.weather.forcast.accurate.weatherlive.ui.mylocation.MyLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.ui.settings.SettingsActivity;
import com.weather.forcast.accurate.weatherlive.utils.DialogUtils;
import com.weather.forcast.accurate.weatherlive.utils.Utils;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.MyRemoteServer;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingManager;
import com.weather.forcast.accurate.weatherlive.utils.billing.BillingUtils;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements MainMvp {

    /**
     * Delay in milliseconds, used to debounce page reloads in postDelayReloadWeatherData and to
     * defer the page switch in setCurrentViewPager.
     */
    public static final int DELAY_RELOAD_DATA = 1000;
    /**
     * Request code given to Status.startResolutionForResult; its result either starts the location
     * service or cancels location detection.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1001;
    /**
     * Request code for the in-app update flow; a cancelled result triggers another update check.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 1978;

    @BindView(R.id.btn_add_location_main)
    FrameLayout btnAddLocationMain;
    @BindView(R.id.tv_address_main)
    TextView tvAddressMain;
    @BindView(R.id.view_address_main)
    LinearLayout viewAddressMain;
    @BindView(R.id.btn_setting_main)
    FrameLayout btnSettingMain;
    @BindView(R.id.viewpager_weather_main)
    ViewPagerExpand viewPagerMain;
    @BindView(R.id.indicator_main)
    CirclePageIndicatorPurchase indicatorMain;
    @BindView(R.id.iv_background_main)
    ImageView ivBackgroundMain;
    @BindView(R.id.toolbar_main)
    RelativeLayout toolbarMain;
    @BindView(R.id.iv_radar_main)
    ImageView ivRadarMain;
    @BindView(R.id.iv_radar_rotate_main)
    ImageView ivRadarRotateMain;

    @BindView(R.id.ll_banner_main)
    LinearLayout llBannerMain;
    @BindView(R.id.btn_radar_main)
    FrameLayout btnRadarMain;

    /**
     * Replaced by a new instance each time initViewPager runs, including on every new address
     * list, so a reference kept elsewhere can point to an adapter that is no longer shown.
     */
    private MainPagerAdapter mAdapter;
    /**
     * Set in onViewCreated from getContext(); nearly every method reads it, so they assume
     * onViewCreated has already run. onViewClicked casts it to MainActivity, so it is expected to
     * be this activity.
     */
    private Context mContext;
    /**
     * Last formatted address from updateUi, handed to the radar screen; it stays empty until the
     * first updateUi call.
     */
    private String mAddressName = "";
    private MainPresenter mPresenter;
    private InAppUpdateManager inAppUpdateManager;
    private AdManager mAdManager;
    private BillingManager mBillingManager;
    /**
     * Set by subscriptionForRemoveAds so that the next non-empty purchase update is treated as the
     * end of that purchase flow rather than as verification; it is reset once used.
     */
    private boolean isSubscriptionForMain = false;
    /**
     * Nothing in this class sets it back to false, so after one non-empty update, later updates
     * with empty lists still verify with true.
     */
    private boolean isVerifyPurchase = false;
    /**
     * Weather views keyed by a long id, filled from outside through putItemToMap and emptied in
     * onStop.
     */
    private Map<Long, WeatherView> mapWeatherDetailView = new HashMap<>();
    /**
     * Created lazily on the thread of the first reload request; it holds the single pending reload
     * in runnable.
     */
    private Handler mHandler;
    private Runnable runnable;
    private OneDialogExitAdsUtils dialogExitAdsUtils;
    /**
     * Keeps the delayed intro-dialog timers so onDestroy can cancel any that have not fired yet.
     */
    private final CompositeDisposable mDialogDisposables = new CompositeDisposable();

    private void destroyWeatherDetailViews() {
        if (mapWeatherDetailView != null) {
            mapWeatherDetailView.clear();
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK starts the main screen as the only activity in a fresh task,
     * dropping whatever was on the back stack.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * The ad manager and exit dialog are created whatever the purchase state, because
     * onBackPressed and the click handlers call them unconditionally; purchased users get no ad
     * loading, and their banner container is hidden.
     */
    private void initAdvertisement() {
        mAdManager = new AdManager(this, getLifecycle());
        dialogExitAdsUtils = new OneDialogExitAdsUtils(this, getLifecycle(), "");
        if (!Utils.isAppPurchase(mContext)) {
            mAdManager.initBannerHome(llBannerMain);
            mAdManager.preloadIntertitialAds();
            mAdManager.initPopupInApp();
            mAdManager.initNativeCache1();
        }

        if (Utils.isAppPurchase(mContext)) {
            if (llBannerMain != null) {
                llBannerMain.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The handler callbacks are empty, so update errors and status changes are ignored here. A
     * remote flag picks the mode: immediate when an update is forced, flexible with a custom
     * notification otherwise.
     */
    private void initAppUpdate() {
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true)
                .handler(new InAppUpdateManager.InAppUpdateHandler() {
                    @Override
                    public void onInAppUpdateError(int code, Throwable error) {
                    }

                    @Override
                    public void onInAppUpdateStatus(InAppUpdateStatus status) {
                    }
                });

        if (MyRemoteServer.getIsforceupdate(mContext)) {
            inAppUpdateManager.mode(Constants.UpdateMode.IMMEDIATE);
        } else {
            inAppUpdateManager.mode(Constants.UpdateMode.FLEXIBLE).useCustomNotification(true);
        }
        inAppUpdateManager.checkForAppUpdate();
    }

    private void initBilling() {
        mBillingManager = new BillingManager(this, new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onConsumeFinished(String token, int result) {
            }

            // Trace: a non-empty list after subscriptionForRemoveAds finishes the query, clears
            // the flag and returns without verifying. Any other non-empty list sets
            // isVerifyPurchase. An empty or null list verifies with the current flag, which is
            // false unless an earlier update set it.
            @Override
            public void onPurchasesUpdated(List<Purchase> purchase) {
                if (!CollectionUtils.isEmpty(purchase)) {
                    if (isSubscriptionForMain) {
                        isSubscriptionForMain = false;
                        BillingUtils.queryPurchaseFinish(mContext);
                        return;
                    }
                    isVerifyPurchase = true;
                }
                BillingUtils.verifyPurchase(mContext, isVerifyPurchase);
            }
        });
    }

    /**
     * Called from initViews and again from setListAddressForViewPager, so each address list gets a
     * brand-new adapter instead of being appended.
     */
    private void initViewPager() {
        mAdapter = new MainPagerAdapter(getSupportFragmentManager(), mContext);
        viewPagerMain.setAdapter(mAdapter);
        indicatorMain.setViewPager(viewPagerMain);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is 3 dp converted to pixels; at density 2.0 it is 6 px.
        indicatorMain.setRadius(3 * density);
        // Turning off clicks leaves the indicator display-only, so page changes come only from
        // swipes or code.
        indicatorMain.setClickable(false);
    }

    /**
     * Billing and the pager are set up before the network check, so an offline start still has an
     * empty pager behind the network dialog.
     */
    private void initViews() {
        tvAddressMain.setSelected(true);
        Utils.setCountOpenApp(mContext);
        initBilling();
        initViewPager();
        if (!UtilsLib.isNetworkConnect(mContext)) {
            TrackingUtils.subscribeEvent(mContext, "NO_NETWORK_CONNECTION_WHEN_OPEN_APP");
            DialogUtils.showDialogNetworkSetting(this);
        }
    }

    /**
     * Debounce: each call cancels the pending reload and schedules a new one 1000 ms later. A fast
     * swipe across pages 1, 2 and 3 reloads only page 3, one second after the last swipe.
     */
    private void postDelayReloadWeatherData(final int position) {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }

        runnable = runnableDelayReloadData(position);
        mHandler.postDelayed(runnable, DELAY_RELOAD_DATA);
    }

    /**
     * The position is captured when the runnable is built, and the adapter is read when it runs,
     * so a reload that fires after the adapter was rebuilt goes to the new adapter.
     */
    private Runnable runnableDelayReloadData(int position) {
        return () -> {
            if (mAdapter != null) {
                mAdapter.reloadWeatherData(position);
            }
        };
    }

    /**
     * Called after both permission outcomes, so the intro dialogs are scheduled whichever way the
     * user answers.
     */
    private void showDialogIfNeeded() {
        showDialogRadar();
        showDialogThemes();
    }

    /**
     * When the preference allows it, the radar intro appears 6 seconds later on the main thread.
     * It is timed separately from the theme intro, so both can appear at about the same moment.
     */
    private void showDialogRadar() {
        if (!Utils.isShowIntroRadarDialog(mContext)) {
            return;
        }
        mDialogDisposables.add(Observable.timer(6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        DialogUtils.showDialogIntroRadar(mContext);
                    }
                }));
    }

    private void showDialogThemes() {
        if (Utils.isShowIntroThemeDialog(mContext)) {
            mDialogDisposables.add(Observable.timer(6, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            DialogUtils.showDialogGuideThemes(mContext);
                        }
                    }));
        }
    }

    /**
     * The radar screen opens only once the ad popup reports it has closed, with a fade transition;
     * onPreloadIfNeed asks the ad manager to reload ads for later popups.
     */
    private void showPopupRadar(String address) {
        mAdManager.showPopInAppDiscard(new OnAdsPopupListenner() {
            @Override
            public void onAdsClose() {
                startActivities(RadarActivity.getStartIntent(mContext, address));
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onPreloadIfNeed() {
                if (mAdManager != null) {
                    mAdManager.reloadAds();
                }
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    @Override
    public void finishMainActivity() {
        this.finish();
    }

    public AdManager getAdManager() {
        return mAdManager;
    }

    public Map<Long, WeatherView> getMapWeatherDetailViews() {
        return mapWeatherDetailView;
    }

    /**
     * The radar icon animation follows the loading state and is started in showLoading.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        Utils.stopAnimationRadar(ivRadarMain);
    }

    /**
     * Each request code is checked in its own if block. 1003 reloads data when the network is
     * back, or shows the network dialog again. 1002 comes from the search screen opened in
     * startSearchActivityIfNeeded. 1004 comes from the my-location screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (mPresenter != null) {
                        mPresenter.startLocationService();
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    if (mPresenter != null) {
                        mPresenter.handleCancelDetectCurrentLocation();
                    }
                    break;
                default:
                    break;
            }
        }

        if (requestCode == 1003) {
            if (UtilsLib.isNetworkConnect(mContext)) {
                if (mPresenter != null) {
                    mPresenter.initData();
                }
            } else {
                DialogUtils.showDialogNetworkSetting(this);
            }
        }

        if (requestCode == 1002) {
            if (mPresenter != null) {
                mPresenter.handleGoBackMainActivity();
            }
        }

        if (requestCode == 1004) {
            if (mPresenter != null) {
                // This return leaves the whole method, so the update-code check below is skipped
                // on this path.
                if (data == null || data.getExtras() == null) {
                    return;
                }
                // Bundle.getInt returns 0 when the key is missing, which selects the first page.
                int position = data.getExtras().getInt("KEY_POSITION_ADDRESS");
                mPresenter.handleSetCurrentPageFromMyLocation(position);
            }
        }

        if (requestCode == REQ_CODE_VERSION_UPDATE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                inAppUpdateManager.checkForAppUpdate();
            }
        }
    }

    /**
     * With no fragments on the back stack, each press bumps a stored counter. The rate dialog is
     * offered when the count read before the increment is a multiple of 3 and the remote flag
     * allows it: stored 0 shows the rate dialog, 1 and 2 show the exit dialog, 3 rates again. With
     * rating off, every press shows the exit dialog. This method does not finish the activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            final int count = PreferencesHelper.getInstances().getInt("COUNT_BACK", mContext, 0);
            PreferencesHelper.getInstances().setIntSPR("COUNT_BACK", count + 1, mContext);
            if ((count % 3 == 0) && MyRemoteServer.isShowRatesApp()) {
                if (!Utils.isAppIsInBackground()) {
                    DialogUtils.showDialogRateApp(mContext, 0);
                }
            } else {
                dialogExitAdsUtils.showDialog();
            }
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The presenter is used without a null check, so this assumes onViewCreated ran. The pending
     * reload and the dialog timers are cancelled before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        mDialogDisposables.clear();
        ConstantAds.destroyAds();
        super.onDestroy();
    }

    /**
     * The item is set again without animation, then the page's weather reload is debounced.
     */
    @OnPageChange(value = R.id.viewpager_weather_main, callback = OnPageChange.Callback.PAGE_SELECTED)
    void onPageSelected(final int position) {
        if (viewAddressMain != null) {
            viewPagerMain.setCurrentItem(position, false);
        }
        postDelayReloadWeatherData(position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Shared flag across the app: true while this screen is paused, cleared again in onResume.
        BaseApp.wasInBackground = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApp.wasInBackground = false;
    }

    /**
     * The weather view map is emptied on every stop, so views have to register again through
     * putItemToMap.
     */
    @Override
    protected void onStop() {
        destroyWeatherDetailViews();
        super.onStop();
    }

    /**
     * Add location and radar need a network connection, and without it they show the network
     * dialog. Settings and my location open only after the ad popup closes.
     */
    @OnClick({R.id.btn_add_location_main, R.id.view_address_main, R.id.btn_radar_main, R.id.btn_setting_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_location_main:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_ADD_LOCATION_MAIN");
                if (UtilsLib.isNetworkConnect(mContext)) {
                    startActivities(SearchLocationActivity.getStartIntent(mContext));
                } else {
                    DialogUtils.showDialogNetworkSetting((MainActivity) mContext);
                }
                break;
            case R.id.btn_radar_main:
                if (UtilsLib.isNetworkConnect(mContext)) {
                    TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_RADAR_MAIN");
                    showPopupRadar(mAddressName);
                } else {
                    DialogUtils.showDialogNetworkSetting((MainActivity) mContext);
                }
                break;
            case R.id.btn_setting_main:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_SETTINGS_MAIN");
                mAdManager.showPopInAppDiscard(new OnAdsPopupListenner() {
                    @Override
                    public void onAdsClose() {
                        startActivities(SettingsActivity.getStartIntent(mContext));
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onPreloadIfNeed() {
                    }
                });

                break;
            case R.id.view_address_main:
                TrackingUtils.subscribeEvent(mContext, "ACTION_CLICK_MY_LOCATION_MAIN");
                mAdManager.showPopInAppDiscard(new OnAdsPopupListenner() {
                    @Override
                    public void onAdsClose() {
                        // Its result comes back as request 1004 in onActivityResult, carrying the
                        // chosen address position.
                        startActivityForResult(MyLocationActivity.getStartIntent(mContext), 1004);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onPreloadIfNeed() {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * mContext is assigned first because every init method reads it. initAdvertisement runs last,
     * so mAdManager is null until this method ends.
     */
    @Override
    public void onViewCreated() {
        mContext = getContext();
        mPresenter = new MainPresenter(mContext);
        mPresenter.attachView(this);
        initAppUpdate();
        initViews();

        // Data is only loaded when the running package matches the expected one
        String expectedPackageName = Utils.decodeBase64("Y29tLndlYXRoZXIuZm9yY2FzdC5hY2N1cmF0ZS53ZWF0aGVybGl2ZQ==");
        // Otherwise the pager keeps the empty adapter that initViews set up.
        if (getPackageName().equals(expectedPackageName)) {
            mPresenter.initData();
        }
        // Whether location permission is granted is passed to the ads library's open-beta setting.
        AdsTestUtils.setFoceShowOpenBetaByApp(mContext, Utils.isGrantPermission());
        initAdvertisement();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * A denial cancels location detection but still schedules the intro dialogs.
     */
    @Override
    public void permissionDenied() {
        if (mPresenter != null) {
            mPresenter.handleCancelDetectCurrentLocation();
        }
        showDialogIfNeeded();
    }

    /**
     * Only a fine-location grant builds the GPS Google API client; other grants just schedule the
     * intro dialogs.
     */
    @Override
    public void permissionGranted(String permission) {
        if (Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)) {
            mPresenter.buildGPSGoogleApi();
        }
        showDialogIfNeeded();
    }

    /**
     * Keys that already exist are overwritten, so one view is kept per key.
     */
    public void putItemToMap(long key, WeatherView weatherView) {
        mapWeatherDetailView.put(key, weatherView);
    }

    @Override
    public void requestPermissionLocation() {
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Override
    public void setActionForViews() {

    }

    /**
     * The page switch is posted on its own new Handler, apart from mHandler, so the debounce never
     * cancels it. The null check covers views that are no longer bound. The reload is scheduled
     * with the same 1000 ms delay.
     */
    @Override
    public void setCurrentViewPager(int position) {
        new Handler().postDelayed(() -> {
            if (viewPagerMain != null) {
                viewPagerMain.setCurrentItem(position);
            }
        }, DELAY_RELOAD_DATA);
        postDelayReloadWeatherData(position);
    }

    /**
     * The adapter is rebuilt before the list is added, so the pager shows only this list.
     */
    @Override
    public void setListAddressForViewPager(List<Address> list) {
        initViewPager();
        mAdapter.addItemsAddress(list);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        Utils.startAnimationRadar(ivRadarMain);
    }

    /**
     * A null status does nothing. If the resolution intent cannot be sent, the error is logged and
     * no result arrives.
     */
    @Override
    public void startResolutionForResult(final Status status) {
        if (status == null) {
            return;
        }
        try {
            status.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException e) {
            DebugLog.loge(e);
        }
    }

    /**
     * The search result returns as request 1002, which hands control back to the presenter.
     */
    @Override
    public void startSearchActivityIfNeeded() {
        startActivityForResult(SearchLocationActivity.getStartIntent(mContext), 1002);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The flag is set after the purchase flow starts, and onPurchasesUpdated reads it to tell this
     * flow from other purchase updates.
     */
    public void subscriptionForRemoveAds() {
        BillingUtils.pruchaseRemoveAds(this, mBillingManager);
        isSubscriptionForMain = true;
    }

    /**
     * The address is kept for the radar button. Both background choices come from the current
     * weather icon: an animated GIF when live wallpaper is on, a static image otherwise. weather
     * and its current conditions must be non-null.
     */
    public void updateUi(Weather weather) {
        mAddressName = weather.getAddressFormatted();
        tvAddressMain.setText(mAddressName);
        int bg_weather = WeatherUtils.getBackgroundWeather(weather.getCurrently().getIcon());
        String bg_gif_weather = WeatherUtils.getBackgroundGifWeather(weather.getCurrently().getIcon());
        if (Utils.isLiveWallpaper()) {
            Utils.loadImageWithGlideAnimated(mContext, ivBackgroundMain, bg_gif_weather);
        } else {
            Utils.loadImageWithGlideV2(mContext, ivBackgroundMain, bg_weather);
        }
    }
}
