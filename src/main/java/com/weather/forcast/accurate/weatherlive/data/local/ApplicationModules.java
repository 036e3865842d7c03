/*
 * Process-wide holder for the greenDAO database session and the widget, wallpaper and database
 * helpers. getInstances lazily builds an empty holder, and initData must run with a Context before
 * any getter is used, since until then each getter returns null. closeDatabase releases the
 * session cache and closes the open database, and a later initData opens a fresh database and
 * replaces every helper.
 */
package com.weather.forcast.accurate.weatherlive.data.local;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.local.database.DatabaseHelper;
import com.weather.forcast.accurate.weatherlive.data.local.database.SQLiteOpenHelper;
import com.weather.forcast.accurate.weatherlive.data.model.address.DaoMaster;
import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;
import com.weather.forcast.accurate.weatherlive.wallpaper.WallpaperHelper;
import com.weather.forcast.accurate.weatherlive.widgets.helper.WidgetHelper;

import org.greenrobot.greendao.database.Database;

public class ApplicationModules {

    public static ApplicationModules mInstances;
    public static final String DATABASE_NAME = "com.weather.forcast.accurate.weatherliveweather_forecast_01.db";
    private Database mDatabase;
    private DaoSession mDaoSession;
    private WidgetHelper mWidgetHelper;
    private WallpaperHelper mWallpaperHelper;
    private DatabaseHelper mDataHelper;

    /**
     * Returns the shared holder, creating it uninitialised on first use; the fields stay null
     * until initData is called.
     */
    public static ApplicationModules getInstances() {
        if (mInstances == null) {
            mInstances = new ApplicationModules();
        }
        return mInstances;
    }

    /**
     * Opens the writable database named DATABASE_NAME and wraps it in a new DaoMaster session;
     * each call builds new objects and overwrites all five fields.
     */
    public void initData(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DATABASE_NAME);
        mDatabase = helper.getWritableDb();
        mDaoSession = new DaoMaster(mDatabase).newSession();
        mWidgetHelper = new WidgetHelper(context);
        mWallpaperHelper = new WallpaperHelper(context);
        mDataHelper = new DatabaseHelper(context);
    }

    public void closeDatabase() {
        try {
            // The session is cleared first so its cached entities are dropped before the
            // connection closes; any exception is swallowed, including a NullPointerException when
            // initData never ran, and getDaoSession still returns the cleared session afterwards.
            mDaoSession.clear();
            mDatabase.close();
            mDatabase = null;
        } catch (Exception e) {
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public WidgetHelper getWidgetHelper() {
        return mWidgetHelper;
    }

    public DatabaseHelper getDataHelper() {
        return mDataHelper;
    }

    public WallpaperHelper getWallpaperHelper() {
        return mWallpaperHelper;
    }
}
