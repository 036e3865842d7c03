/*
 * Ties nine DAO classes to schema version 1. The constructor registers each class, and greenDAO
 * builds a DaoConfig for each one into daoConfigMap. Each newSession call passes that map to a new
 * DaoSession, which makes its own copies. createAllTables and dropAllTables call every DAO's
 * static table method, and OpenHelper runs createAllTables when a new database file is made. A new
 * entity must be added in all three lists.
 */
package com.weather.forcast.accurate.weatherlive.data.model.address;

import android.content.Context;

import com.weather.forcast.accurate.weatherlive.data.model.weather.WeatherDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.CurrentlyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.HourlyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DailyDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataDayDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.DataHourDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityDao;
import com.weather.forcast.accurate.weatherlive.data.model.weather.QualityDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper. OpenHelper defines only onCreate, so a new version
     * needs an upgrade step written in a subclass.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // One call per registered DAO; a DAO left out here gets no table, and its first query
        // fails.
        AddressDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        CurrentlyDao.createTable(db, ifNotExists);
        HourlyDao.createTable(db, ifNotExists);
        DailyDao.createTable(db, ifNotExists);
        DataDayDao.createTable(db, ifNotExists);
        DataHourDao.createTable(db, ifNotExists);
        QualityDao.createTable(db, ifNotExists);
        QualityDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, a missing table throws, and the tables after it in this list are
        // left in place.
        AddressDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        CurrentlyDao.dropTable(db, ifExists);
        HourlyDao.dropTable(db, ifExists);
        DailyDao.dropTable(db, ifExists);
        DataDayDao.dropTable(db, ifExists);
        DataHourDao.dropTable(db, ifExists);
        QualityDao.dropTable(db, ifExists);
        QualityDataDao.dropTable(db, ifExists);
    }

    /**
     * The nine classes here must match the nine configs DaoSession looks up; a class missing here
     * makes daoConfigMap.get return null in the session constructor.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddressDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(CurrentlyDao.class);
        registerDaoClass(HourlyDao.class);
        registerDaoClass(DailyDao.class);
        registerDaoClass(DataDayDao.class);
        registerDaoClass(DataHourDao.class);
        registerDaoClass(QualityDao.class);
        registerDaoClass(QualityDataDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same key twice gives back the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // IdentityScopeType.None turns caching off, so each load builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // name is the database file name; the version given to the platform helper is
            // SCHEMA_VERSION.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // onCreate runs only on a new, empty database, so plain CREATE TABLE is enough here.
            createAllTables(db, false);
        }
    }
}
