/*
 * Shows the weather of one saved address in a WeatherView, loads it through WeatherPresenter and
 * reports each result to MainActivity. onCreateView creates the presenter and attaches the
 * fragment to it, places the WeatherView in the container and, on first entry, starts a load.
 * Later loads come from reloadWeatherWithAddress or pull-to-refresh. The presenter drives the
 * swipe spinner through showLoading and hideLoading.
 */
package com.weather.forcast.accurate.weatherlive.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.base.BaseFragment;
import com.weather.forcast.accurate.weatherlive.ui.main.MainActivity;

public class WeatherFragment extends BaseFragment implements WeatherMvp {

  @BindView(R.id.fr_container_details_weather) FrameLayout frContainerHome;
  private Context mContext;
  /**
   * Per fragment. It decides which address this fragment's pull-to-refresh reloads and which key
   * putItemToMap uses.
   */
  private long mAddressId;
  private WeatherView weatherView;
  private SwipeRefreshLayout swipeRefreshLayout;
  private WeatherPresenter mPresenter;

  /**
   * Once a page selection has reloaded the fragment, initData stops starting the first-entry load.
   */
  private boolean isOnPageSelected = false;

  @Override public int getLayoutId() {
    return R.layout.fragment_weather;
  }

  private long getAddressIdReal(String addressId) {
    // Removes each "first_" marker and parses the rest, so "first_12" gives 12; any other
    // non-digit text throws NumberFormatException.
    return Long.parseLong(addressId.replaceAll("first\\_", ""));
  }

  private void initData() {
    String temp = "";
    if (getArguments() != null) {
      temp = getArguments().getString("KEY_ADDRESS_ID", "");
    }
    // Loads only when the argument has the marker, no page selection has happened yet, and
    // MainActivity stores no view for that address; an empty or plain id argument starts nothing.
    if (temp.contains("first_") && !isOnPageSelected && ((MainActivity) mContext).getMapWeatherDetailViews()
        .get(getAddressIdReal(temp)) == null) {
      // SetupAddress when first enter app
      mAddressId = getAddressIdReal(temp);
      mPresenter.initData(getAddressIdReal(temp));
    }
  }

  private void initViews() {
    if (weatherView == null) {
      weatherView = new WeatherView(mContext);
    } else if (weatherView.getParent() != null) {
      ((ViewGroup) weatherView.getParent()).removeAllViews();
    }
    frContainerHome.addView(weatherView);
    if (weatherView != null) {
      swipeRefreshLayout = weatherView.getSwipeRefreshWeather();
    }
  }

  @Override public void onCreateView() {
    // Clears the id before initData may set it again.
    mAddressId = 0;
    mContext = getContext();
    mPresenter = new WeatherPresenter(mContext);
    mPresenter.attachView(this);
    initViews();
    initData();
    // Finishes the host activity when the app's package name differs from the string built from
    // this char array.
    String ss = new String(
        new char[]{'c', 'o', 'm', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', '.', 'f', 'o', 'r',
            'c', 'a', 's', 't', '.', 'a', 'c', 'c', 'u', 'r',
            'a', 't', 'e', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', 'l', 'i',
            'v', 'e'});
    if (!mContext.getPackageName().equals(ss)) {
      mActivity.finish();
    }
  }

  /**
   * mPosition is not stored; only the address id string goes into the arguments bundle.
   */
  public static WeatherFragment newInstance(String addressId, int mPosition) {
    WeatherFragment newFragment = new WeatherFragment();
    Bundle args = new Bundle();
    args.putString("KEY_ADDRESS_ID", addressId);
    newFragment.setArguments(args);
    return newFragment;
  }

  private void setWeatherDataForView(Weather mWeather, AppUnits appUnits) {
    if (weatherView != null) {
      weatherView.refreshSubView(mWeather, appUnits);
    }
  }

  @Override public void onDestroyView() {
    mPresenter.detachView();
    super.onDestroyView();
  }

  @Override public void setWeatherForViews(Weather mWeather, AppUnits appUnits) {
    // The view is stored in MainActivity under this fragment's mAddressId.
    setWeatherDataForView(mWeather, appUnits);
    ((MainActivity) mContext).putItemToMap(mAddressId, weatherView);
    ((MainActivity) mContext).updateUi(mWeather);
  }

  @Override public void setAppUnitForViews(AppUnits appUnits) {
    if (appUnits == null) {
      return;
    }
    if (weatherView != null) {
      weatherView.refreshSubView(appUnits);
    }
  }

  public void reloadWeatherWithAddress(long addressId) {
    DebugLog.logd("reloadData");
    isOnPageSelected = true;
    mAddressId = addressId;
    mPresenter.initData(addressId);
  }

  @Override public void setActionForViews() {
    if (swipeRefreshLayout == null) {
      return;
    }
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        if (swipeRefreshLayout != null) {
          swipeRefreshLayout.setRefreshing(true);
        }
        // Reloads whatever address mAddressId holds now, which is 0 if neither initData nor an
        // earlier reload set it.
        reloadWeatherWithAddress(mAddressId);
      }
    });
  }

  @Override public void changeIconSet() {
    if (weatherView != null) {
      weatherView.changeIconSet();
    }
  }

  @Override public void hideLoading() {
    super.hideLoading();
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override public void showLoading() {
    super.showLoading();
    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override public void showDialogRateOnPage() {

  }
}
