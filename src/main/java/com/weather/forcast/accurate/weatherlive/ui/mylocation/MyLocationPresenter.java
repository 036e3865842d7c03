/*
 * Reads and changes saved addresses and the current-location flag through a DatabaseHelper, and
 * pushes results to the attached MyLocationMvp view. attachView also registers it on the default
 * EventBus so insert and delete messages reload the list, and detachView unregisters it, so the
 * two must be called in pairs. The two handlers refuse to switch current location off when no
 * address is saved, and refuse to delete the last saved address while it is off.
 */
package com.weather.forcast.accurate.weatherlive.ui.mylocation;

import android.content.Context;

import com.utility.UtilsLib;
import com.weather.forcast.accurate.weatherlive.R;
import com.weather.forcast.accurate.weatherlive.data.eventbus.Event;
import com.weather.forcast.accurate.weatherlive.data.eventbus.MessageEvent;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLocationPresenter extends BasePresenter<MyLocationMvp> {
    private DatabaseHelper mDataHelper;
    private Context mContext;

    public MyLocationPresenter(Context context) {
        mContext = context;
        mDataHelper = new DatabaseHelper(mContext);
    }

    public void initData() {
        boolean isCurrentLocation = mDataHelper.isEnableCurrentLocation();
        // The null check skips the view update when no view is attached; the list is still loaded.
        if (getMvpView() != null) {
            getMvpView().setCheckCurrentLocation(isCurrentLocation);
        }
        fetchAddressData();
    }

    private void fetchAddressData() {
        List<Address> addressList = mDataHelper.getListAddressWithOutCurrentLocation();
        AppUnits appUnits = mDataHelper.getUnitSetting();
        if (getMvpView() != null) {
            getMvpView().setListAddressForViews(addressList, appUnits);
        }
    }

    private void deleteAtItemAddress(Address address) {
        mDataHelper.removeAddress(address);
    }

    @Override
    public void attachView(MyLocationMvp mvpView) {
        super.attachView(mvpView);
        // Registering after super.attachView means an event can only arrive once the view is set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Insert and delete both trigger a full reload; delivery is on the main thread, so the
        // view can be updated directly.
        if (event.event == Event.EVENT_INSERT_ADDRESS) {
            fetchAddressData();
        }
        if (event.event == Event.EVENT_DELETE_ADDRESS) {
            fetchAddressData();
        }
    }

    public void handleOnOffCurrentLocation(boolean isCurrentLocation) {
        List<Address> listAddress = mDataHelper.getListAddressWithOutCurrentLocation();
        // Zero saved addresses and false take this branch: nothing is stored and the view is asked
        // to turn the switch back on. Any saved address, or true, stores the flag.
        if (!isCurrentLocation && listAddress.size() < 1) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_keep_one_location));
            getMvpView().shouldKeepCurrentLocation(true);
        } else {
            mDataHelper.setEnableCurrentLocation(isCurrentLocation);
        }
    }

    public void handleActionDeleteLocation(Address address) {
        List<Address> listAddress = mDataHelper.getListAddressWithOutCurrentLocation();
        boolean isCurrentLocation = mDataHelper.isEnableCurrentLocation();
        // One saved address with the flag off shows the toast and keeps the address; two or more,
        // or the flag on, deletes it.
        if (!isCurrentLocation && listAddress.size() == 1) {
            UtilsLib.showToast(mContext, mContext.getString(R.string.lbl_keep_one_location));
        } else {
            deleteAtItemAddress(address);
        }
    }
}
