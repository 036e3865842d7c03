/*
 * Runs a background job that fetches a new wallpaper for one saved address. The job reads an
 * address id from the intent, loads that address and the weather saved under its formatted name,
 * and passes both to a WallpaperHelper that makes the network request. onCreate builds that helper
 * before any work is delivered. The database lookups go through the helper held by
 * ApplicationModules, not this one. Any exception during handling is swallowed, so a bad id or
 * missing weather ends the job with no result.
 */
package com.weather.forcast.accurate.weatherlive.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.weather.forcast.accurate.weatherlive.data.local.ApplicationModules;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;

public class WallpaperDataService extends JobIntentService {
    /**
     * Every enqueue uses this one id, so all wallpaper work shares a single job and is handled one
     * intent at a time.
     */
    private static final int JOB_ID = 0x1A0A;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WallpaperDataService.class, JOB_ID, work);
    }

    private WallpaperHelper mWallpaperHelper;
    private Context mContext;
    private Address mAddress;

    /**
     * Finds the weather stored under the address name; the request itself uses the helper built in
     * onCreate.
     */
    private void getWallpaperFromFlikr(String addressLocation) {
        Weather weather = ApplicationModules.getInstances().getWallpaperHelper().getWeatherByAddressName(addressLocation);
        mWallpaperHelper.getWallpaperFromFlikr(weather, mAddress);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        mContext = getApplicationContext();
        if (intent.getExtras() != null) {
            try {
                Bundle bundle = intent.getExtras();
                // Only the key's presence is checked; its value is never read.
                if (bundle.containsKey(WallpaperKeys.WALLPAPER_REFRESH)) {
                    // getLong returns 0 when the id extra is missing.
                    long addressId = bundle.getLong(WallpaperKeys.ADDRESS_ID);
                    mAddress = ApplicationModules.getInstances().getWallpaperHelper().getAddressById(addressId);
                    // A null address or weather throws here, and the empty catch below absorbs it.
                    getWallpaperFromFlikr(mAddress.getFormatted_address());
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Lifecycle Service
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Created here so that it already exists when onHandleWork runs.
        mWallpaperHelper = new WallpaperHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    public static final String[] COUNTRY_CODES = new String[] {"VN", "ZA", "US", "GB", "TR", "PT", "MK", "KR", "JP", "ID", "DE", "CA", "AU"};

}
