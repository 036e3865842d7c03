/*
 * Refreshes the weather for one address in the background and then redraws the widgets. Work is
 * enqueued under a fixed job id. onHandleWork builds a database helper and a weather provider,
 * resolves the address from the intent's extras and starts a load. The load's observer redraws
 * widgets on every emission, error or completion, and on each new weather it also posts an
 * address-update event.
 */
package com.weather.forcast.accurate.weatherlive.widgets.helper;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.utility.DebugLog;
import com.weather.forcast.accurate.weatherlive.data.eventbus.Event;
import com.weather.forcast.accurate.weatherlive.data.eventbus.MessageEvent;
import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.Address;
import com.weather.forcast.accurate.weatherlive.data.model.weather.Weather;
import com.weather.forcast.accurate.weatherlive.ui.controllers.WeatherDataProvider;
import com.weather.forcast.accurate.weatherlive.utils.WeatherUtils;

import org.greenrobot.eventbus.EventBus;

public class WidgetDataService extends JobIntentService {
    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    // This ID can be any integer, as long as it's the same everywhere.
    private static final int JOB_ID = 9998;
    private WeatherDataProvider mWeatherProvider;
    private Address mAddress;
    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, WidgetDataService.class, JOB_ID, work);
    }

    private void initData(Intent intent) {
        // An intent without extras does nothing: there is no load and no widget redraw.
        if (intent.getExtras() != null) {
            try {
                // A missing id defaults to 0. A stored address with that id wins; otherwise one is
                // built from the extras, where absent values fall back to Bundle defaults: a null
                // name, 0.0 coordinates and a false current flag.
                long id = intent.getExtras().getLong("KEY_ADDRESS_ID", 0);
                mAddress = mDatabaseHelper.getAddressById(id);
                if (mAddress != null) {
                    getWeatherApiIfNeeded();
                } else {
                    mAddress = new Address();
                    mAddress.setId(id);
                    mAddress.formatted_address = intent.getExtras().getString("KEY_ADDRESS_NAME");
                    mAddress.latitude = intent.getExtras().getDouble("KEY_WEATHER_LAT");
                    mAddress.longitude = intent.getExtras().getDouble("KEY_WEATHER_LON");
                    mAddress.isCurrentAddress = intent.getExtras().getBoolean("KEY_ADDRESS_CURRENT");
                    getWeatherApiIfNeeded();
                }
            } catch (Exception e) {
                // Any failure during the lookup or while starting the load is only logged here.
                DebugLog.loge(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // The helpers are rebuilt for each work item from the application context, which lives as
        // long as the process.
        mContext = getApplicationContext();
        mDatabaseHelper = new DatabaseHelper(mContext);
        mWeatherProvider = new WeatherDataProvider(mContext);
        initData(intent);
    }

    private void getWeatherApiIfNeeded() {
        // Widgets are redrawn in each callback, so one load can trigger several redraws; the
        // EventBus post tells other subscribers that address data changed.
        mWeatherProvider.loadDataWithSource(mAddress, new WeatherDataProvider.WeatherDataObserver() {
            @Override
            public void onComplete() {
                WeatherUtils.refreshWidgets(mContext);
            }

            @Override
            public void onError(Throwable e) {
                WeatherUtils.refreshWidgets(mContext);
            }

            @Override
            public void onNext(Weather weather) {
                EventBus.getDefault().post(new MessageEvent(Event.EVENT_UPDATE_ADDRESS));
                WeatherUtils.refreshWidgets(mContext);
            }
        });

    }
}
