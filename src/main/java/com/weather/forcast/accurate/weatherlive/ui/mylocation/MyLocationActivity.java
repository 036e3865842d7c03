/*
 * Shows the saved addresses other than the current location, with a switch for using the device
 * location. onViewCreated builds the presenter and the adapter, then asks the presenter to load
 * data, which comes back through setCheckCurrentLocation and setListAddressForViews. Tapping a row
 * returns its position to the caller as the activity result, and the delete button goes through a
 * confirm dialog to the presenter. isEnableCurrentLocation mirrors the switch and is written by
 * the toggle handler, the change listener and the presenter.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseActivity;
import com.weather.forcast.accurate.weatherlive.ui.search.SearchLocationActivity;
import com.weather.forcast.accurate.weatherlive.utils.DialogUtils;
import com.weather.forcast.accurate.weatherlive.utils.analytics.TrackingUtils;

import java.util.List;

public class MyLocationActivity extends BaseActivity implements MyLocationMvp, MyLocationAdapter.ItemMyLocationClick {
  @BindView(R.id.rv_my_location)
  RecyclerView rvMyLocation;
  @BindView(R.id.toolbar_my_location)
  Toolbar toolbarMyLocation;
  @BindView(R.id.btn_add_my_location)
  FrameLayout btnAddMyLocation;
  @BindView(R.id.ll_banner_my_location)
  LinearLayout llBannerMyLocation;
  @BindView(R.id.fr_native_ads_location)
  FrameLayout frNativeAdsLocation;
  @BindView(R.id.sw_enable_current_location)
  Switch swEnableCurrentLocation;

  private MyLocationAdapter mAdapter;
  private MyLocationPresenter mPresenter;
  private Context mContext;

  /**
   * Mirror of the switch state, updated before each setChecked so the toggle handler can flip it.
   */
  private boolean isEnableCurrentLocation = false;

  public MyLocationActivity() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_location;
  }

  public static Intent getStartIntent(Context context) {
    return new Intent(context, MyLocationActivity.class);
  }

  private void initRecyclerView() {
    mAdapter = new MyLocationAdapter();
    mAdapter.setListener(this);
    RecyclerView.LayoutManager rvLayoutManager =
        new LinearLayoutManager(mContext);
    rvMyLocation.setLayoutManager(rvLayoutManager);
    rvMyLocation.setItemAnimator(new DefaultItemAnimator());
    rvMyLocation.setAdapter(mAdapter);
  }

  @Override
  protected void onDestroy() {
    // Detaching unregisters the presenter from the default EventBus; without it the presenter
    // would stay registered after the screen is gone.
    mPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onItemClick(int position) {
    TrackingUtils.subscribeEvent(mContext, "ACTION_ITEM_CLICK_MY_LOCATION");
    Intent intent = new Intent();
    // The index is a row position in this list, which excludes the current location.
    intent.putExtra("KEY_POSITION_ADDRESS", position);
    setResult(RESULT_OK, intent);
    finish();
  }

  @OnClick({ R.id.fr_current_location })
  public void onOnOffCurrentLocation() {
    TrackingUtils.subscribeEvent(mContext, "ACTION_ON_OFF_CURRENT_LOCATION");
    // setChecked fires the switch's change listener when the state differs, so the presenter
    // handler runs from here too.
    isEnableCurrentLocation = !isEnableCurrentLocation;
    swEnableCurrentLocation.setChecked(isEnableCurrentLocation);
  }

  @OnClick({ R.id.btn_add_my_location})
  public void onViewClicked() {
    // With no connection the settings dialog is shown and the search screen is not opened.
    if (!UtilsLib.isNetworkConnect(mContext)){
      DialogUtils.showDialogNetworkSetting(this);
      return;
    }else{
      TrackingUtils.subscribeEvent(mContext,"ACTION_ADD_ON_MY_LOCATION");
      startActivity(SearchLocationActivity.getStartIntent(mContext));
    }
  }

  @Override
  public void onViewCreated() {
    // The presenter must be attached before initData so its callbacks reach this activity, and the
    // adapter must exist before setListAddressForViews calls into it.
    mContext = getContext();
    mPresenter = new MyLocationPresenter(mContext);
    mPresenter.attachView(this);
    initRecyclerView();
    mPresenter.initData();
  }

  @Override
  public void setActionForViews() {
    toolbarMyLocation.setNavigationOnClickListener(v -> finish());

    // Every change of the switch, from the user, the toggle handler or the presenter, reaches the
    // presenter, which either stores the choice or asks for the switch to be turned back on.
    swEnableCurrentLocation.setOnCheckedChangeListener((compoundButton, isCheck) -> {
      isEnableCurrentLocation = isCheck;
      mPresenter.handleOnOffCurrentLocation(isCheck);
    });
  }

  @Override
  public void setListAddressForViews(List<Address> listAddress, AppUnits units) {
    mAdapter.addLocationList(listAddress, units);
  }

  @Override
  public void setCheckCurrentLocation(boolean isCurrentLocation) {
    isEnableCurrentLocation = isCurrentLocation;
    swEnableCurrentLocation.setChecked(isEnableCurrentLocation);
  }

  @Override
  public void showDialogDeleteLocation(Address address, int position) {
    // Only the positive button deletes; the presenter works on the Address itself, so position is
    // not passed on.
    DialogUtils.showDeleteLocationDialog(mContext, (dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        mPresenter.handleActionDeleteLocation(address);
      }
    });
  }

  @Override
  public void shouldKeepCurrentLocation(boolean isShouldKeep) {
    // Turning the switch back on fires the change listener with true, so the presenter then stores
    // current location as enabled. Example: switching off with no saved address shows the toast
    // and leaves the switch on.
    UtilsLib.showToast(mContext, getString(R.string.lbl_keep_one_location));
    swEnableCurrentLocation.setChecked(true);
  }

  @Override
  public void notifyItemRemoveAdapter(int position) {
    mAdapter.notifyItemRemovedAdapter(position);
  }

  @Override
  public void permissionGranted(String message) {

  }

  @Override
  public void permissionDenied() {

  }
}
