/*
 * Loads the address for the radar screen and the stored unit settings from the local database,
 * then passes both to the attached view in one synchronous call.
 */
package com.weather.forcast.accurate.weatherlive.maps;

import android.content.Context;
import android.text.TextUtils;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.settings.AppUnits;
import com.weather.forcast.accurate.weatherlive.ui.base.BasePresenter;

public class RadarPresenter extends BasePresenter<RadarMvp> {

    private Context mContext;
    private DatabaseHelper mDataHelper;
    private Address mAddress;

    public RadarPresenter(Context mContext) {
        this.mContext = mContext;
        mDataHelper = new DatabaseHelper(this.mContext);
    }

    /**
     * A null or empty name falls back to getNewAddress; otherwise the address is looked up by
     * name. Nothing is sent when no address is found or no view is attached, so the caller must
     * attach first.
     */
    public void initData( String formatterAddress) {
        AppUnits appUnits = mDataHelper.getUnitSetting();

        if (TextUtils.isEmpty(formatterAddress)) {
            mAddress = mDataHelper.getNewAddress();
        } else {
            mAddress = mDataHelper.getAddressWithName(formatterAddress);
        }

        if (mAddress!=null){
            if (getMvpView()!=null){
                getMvpView().setDataForRadarMap(mAddress,appUnits);
            }
        }
    }
}
