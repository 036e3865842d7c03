/*
 * Opens the greenDAO database named by the caller and rebuilds its schema whenever the stored
 * version differs.
 */
package com.weather.forcast.accurate.weatherlive.data.local.database;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class SQLiteOpenHelper extends DaoMaster.OpenHelper {

    public SQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Any schema version change drops every table, skipping ones that don't exist, so stored
        // rows are lost instead of migrated before onCreate recreates them.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
