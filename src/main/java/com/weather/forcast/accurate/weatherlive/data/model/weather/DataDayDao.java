/*
 * Maps DataDay objects to and from rows of the SQLite table "dataday" through greenDAO's
 * AbstractDao, which drives inserts, updates, loads and key handling by calling the hooks
 * overridden here. The ordinals in Properties fix each field's position, and createTable, both
 * bindValues overloads and both readEntity overloads must follow that same order: column n is
 * bound at statement slot n+1 and read from cursor column offset+n. Object-typed fields (id,
 * dailyId and the String fields) are bound only when non-null and read back as null from NULL
 * columns, while primitive fields are always bound and read directly. _queryDaily_Data lazily
 * builds one shared query filtered on DAILY_ID, then fetches the rows for one given dailyId
 * through a per-thread copy of it.
 */
package com.weather.forcast.accurate.weatherlive.data.model.weather;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "dataday".
*/
public class DataDayDao extends AbstractDao<DataDay, Long> {

    /**
     * Matches the literal table name used in createTable, dropTable and the CREATE statement,
     * which build their SQL from their own string literals, so a rename has to be made in every
     * place.
     */
    public static final String TABLENAME = "dataday";

    /**
     * Properties of entity DataDay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key, mapped to the "_id" column;
         * ordinal 0 means readKey and readEntity find it at cursor offset+0 and bindValues binds
         * it at slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Formatter_address = new Property(1, String.class, "formatter_address", false, "FORMATTER_ADDRESS");
        /**
         * A nullable Long column; _queryDaily_Data filters on it to pick the rows that share one
         * dailyId.
         */
        public final static Property DailyId = new Property(2, Long.class, "dailyId", false, "DAILY_ID");
        /**
         * Properties typed with a primitive class (long.class, double.class, float.class) match
         * the NOT NULL columns in createTable, while Long and String ones match nullable columns;
         * changing a type here needs the same change in createTable, both bindValues overloads and
         * both readEntity overloads.
         */
        public final static Property SunsetTime = new Property(3, long.class, "sunsetTime", false, "SUNSET_TIME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        /**
         * The Java type decides the column type and how the value is bound and read: a
         * double.class property becomes a REAL column bound with bindDouble, while a String.class
         * property such as ApparentTemperatureMaxTime becomes a TEXT column bound with bindString.
         */
        public final static Property TemperatureMinTime = new Property(6, double.class, "temperatureMinTime", false, "TEMPERATURE_MIN_TIME");
        public final static Property PrecipIntensityMaxTime = new Property(7, double.class, "precipIntensityMaxTime", false, "PRECIP_INTENSITY_MAX_TIME");
        public final static Property Visibility = new Property(8, double.class, "visibility", false, "VISIBILITY");
        public final static Property PrecipIntensity = new Property(9, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        public final static Property PrecipIntensityMax = new Property(10, String.class, "precipIntensityMax", false, "PRECIP_INTENSITY_MAX");
        public final static Property Ozone = new Property(11, String.class, "ozone", false, "OZONE");
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
        public final static Property ApparentTemperatureMaxTime = new Property(13, String.class, "apparentTemperatureMaxTime", false, "APPARENT_TEMPERATURE_MAX_TIME");
        public final static Property TemperatureMaxTime = new Property(14, double.class, "temperatureMaxTime", false, "TEMPERATURE_MAX_TIME");
        public final static Property Pressure = new Property(15, double.class, "pressure", false, "PRESSURE");
        public final static Property CloudCover = new Property(16, double.class, "cloudCover", false, "CLOUD_COVER");
        public final static Property ApparentTemperatureMinTime = new Property(17, String.class, "apparentTemperatureMinTime", false, "APPARENT_TEMPERATURE_MIN_TIME");
        public final static Property TemperatureMin = new Property(18, double.class, "temperatureMin", false, "TEMPERATURE_MIN");
        public final static Property PrecipType = new Property(19, String.class, "precipType", false, "PRECIP_TYPE");
        public final static Property DewPoint = new Property(20, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property SunriseTime = new Property(21, long.class, "sunriseTime", false, "SUNRISE_TIME");
        public final static Property WindSpeed = new Property(22, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property Humidity = new Property(23, double.class, "humidity", false, "HUMIDITY");
        public final static Property MoonPhase = new Property(24, double.class, "moonPhase", false, "MOON_PHASE");
        public final static Property ApparentTemperatureMax = new Property(25, double.class, "apparentTemperatureMax", false, "APPARENT_TEMPERATURE_MAX");
        public final static Property WindBearing = new Property(26, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property PrecipProbability = new Property(27, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property ApparentTemperatureMin = new Property(28, String.class, "apparentTemperatureMin", false, "APPARENT_TEMPERATURE_MIN");
        public final static Property TemperatureMax = new Property(29, double.class, "temperatureMax", false, "TEMPERATURE_MAX");
        /**
         * Declared as float but stored in a REAL column, so the value is widened to double when
         * bound and narrowed back with getFloat when read.
         */
        public final static Property UvIndex = new Property(30, float.class, "uvIndex", false, "UV_INDEX");
    }

    /**
     * Compiled query cached after the first call to _queryDaily_Data; it is assigned only while
     * holding the DAO's monitor, and each caller uses it through forCurrentThread instead of
     * directly.
     */
    private Query<DataDay> daily_DataQuery;

    /**
     * Passes the table metadata and statements held in config to AbstractDao, with no DaoSession
     * attached.
     */
    public DataDayDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the DaoSession to AbstractDao.
     */
    public DataDayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the statement against an existing table is a no-op; with
        // false, the CREATE fails if "dataday" already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must equal the Properties ordinals. "_id INTEGER PRIMARY KEY" makes _id an
        // alias of the SQLite rowid, so an insert that leaves it NULL receives a new rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"dataday\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FORMATTER_ADDRESS\" TEXT," + // 1: formatter_address
                "\"DAILY_ID\" INTEGER," + // 2: dailyId
                "\"SUNSET_TIME\" INTEGER NOT NULL ," + // 3: sunsetTime
                "\"ICON\" TEXT," + // 4: icon
                "\"SUMMARY\" TEXT," + // 5: summary
                "\"TEMPERATURE_MIN_TIME\" REAL NOT NULL ," + // 6: temperatureMinTime
                "\"PRECIP_INTENSITY_MAX_TIME\" REAL NOT NULL ," + // 7: precipIntensityMaxTime
                "\"VISIBILITY\" REAL NOT NULL ," + // 8: visibility
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," + // 9: precipIntensity
                "\"PRECIP_INTENSITY_MAX\" TEXT," + // 10: precipIntensityMax
                "\"OZONE\" TEXT," + // 11: ozone
                "\"TIME\" INTEGER NOT NULL ," + // 12: time
                "\"APPARENT_TEMPERATURE_MAX_TIME\" TEXT," + // 13: apparentTemperatureMaxTime
                "\"TEMPERATURE_MAX_TIME\" REAL NOT NULL ," + // 14: temperatureMaxTime
                "\"PRESSURE\" REAL NOT NULL ," + // 15: pressure
                "\"CLOUD_COVER\" REAL NOT NULL ," + // 16: cloudCover
                "\"APPARENT_TEMPERATURE_MIN_TIME\" TEXT," + // 17: apparentTemperatureMinTime
                "\"TEMPERATURE_MIN\" REAL NOT NULL ," + // 18: temperatureMin
                "\"PRECIP_TYPE\" TEXT," + // 19: precipType
                "\"DEW_POINT\" REAL NOT NULL ," + // 20: dewPoint
                "\"SUNRISE_TIME\" INTEGER NOT NULL ," + // 21: sunriseTime
                "\"WIND_SPEED\" REAL NOT NULL ," + // 22: windSpeed
                "\"HUMIDITY\" REAL NOT NULL ," + // 23: humidity
                "\"MOON_PHASE\" REAL NOT NULL ," + // 24: moonPhase
                "\"APPARENT_TEMPERATURE_MAX\" REAL NOT NULL ," + // 25: apparentTemperatureMax
                "\"WIND_BEARING\" REAL NOT NULL ," + // 26: windBearing
                "\"PRECIP_PROBABILITY\" TEXT," + // 27: precipProbability
                "\"APPARENT_TEMPERATURE_MIN\" TEXT," + // 28: apparentTemperatureMin
                "\"TEMPERATURE_MAX\" REAL NOT NULL ," + // 29: temperatureMax
                "\"UV_INDEX\" REAL NOT NULL );"); // 30: uvIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw; with
        // true, that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"dataday\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataDay entity) {
        // The statement is reused across entities, so every parameter is reset to NULL first;
        // without this, a field skipped because it is null would keep the previous entity's value.
        // Example: entity A with icon "x" followed by entity B with a null icon would otherwise
        // store "x" for B.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind slots are 1-based, so column ordinal n goes to slot n+1. A null id leaves slot
            // 1 as NULL, which lets SQLite assign the rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String formatter_address = entity.getFormatter_address();
        if (formatter_address != null) {
            stmt.bindString(2, formatter_address);
        }
 
        Long dailyId = entity.getDailyId();
        if (dailyId != null) {
            stmt.bindLong(3, dailyId);
        }
        // Primitive getters cannot return null, so these values are bound unconditionally,
        // matching the NOT NULL columns.
        stmt.bindLong(4, entity.getSunsetTime());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        stmt.bindDouble(7, entity.getTemperatureMinTime());
        stmt.bindDouble(8, entity.getPrecipIntensityMaxTime());
        stmt.bindDouble(9, entity.getVisibility());
        stmt.bindDouble(10, entity.getPrecipIntensity());
 
        String precipIntensityMax = entity.getPrecipIntensityMax();
        if (precipIntensityMax != null) {
            stmt.bindString(11, precipIntensityMax);
        }
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            stmt.bindString(12, ozone);
        }
        // TIME is column ordinal 12, hence slot 13; the same +1 shift holds for every bind call
        // here.
        stmt.bindLong(13, entity.getTime());
 
        String apparentTemperatureMaxTime = entity.getApparentTemperatureMaxTime();
        if (apparentTemperatureMaxTime != null) {
            stmt.bindString(14, apparentTemperatureMaxTime);
        }
        stmt.bindDouble(15, entity.getTemperatureMaxTime());
        stmt.bindDouble(16, entity.getPressure());
        stmt.bindDouble(17, entity.getCloudCover());
 
        String apparentTemperatureMinTime = entity.getApparentTemperatureMinTime();
        if (apparentTemperatureMinTime != null) {
            stmt.bindString(18, apparentTemperatureMinTime);
        }
        stmt.bindDouble(19, entity.getTemperatureMin());
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(20, precipType);
        }
        stmt.bindDouble(21, entity.getDewPoint());
        stmt.bindLong(22, entity.getSunriseTime());
        stmt.bindDouble(23, entity.getWindSpeed());
        stmt.bindDouble(24, entity.getHumidity());
        stmt.bindDouble(25, entity.getMoonPhase());
        stmt.bindDouble(26, entity.getApparentTemperatureMax());
        stmt.bindDouble(27, entity.getWindBearing());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(28, precipProbability);
        }
 
        String apparentTemperatureMin = entity.getApparentTemperatureMin();
        if (apparentTemperatureMin != null) {
            stmt.bindString(29, apparentTemperatureMin);
        }
        stmt.bindDouble(30, entity.getTemperatureMax());
        // The float from getUvIndex is widened to double for bindDouble and lands in the REAL
        // column UV_INDEX.
        stmt.bindDouble(31, entity.getUvIndex());
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; AbstractDao
     * calls one or the other depending on the statement type it holds, so both must stay identical
     * in slot numbers and null checks.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataDay entity) {
        // Resets all slots to NULL for the same reuse reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String formatter_address = entity.getFormatter_address();
        if (formatter_address != null) {
            stmt.bindString(2, formatter_address);
        }
 
        Long dailyId = entity.getDailyId();
        if (dailyId != null) {
            stmt.bindLong(3, dailyId);
        }
        stmt.bindLong(4, entity.getSunsetTime());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
        stmt.bindDouble(7, entity.getTemperatureMinTime());
        stmt.bindDouble(8, entity.getPrecipIntensityMaxTime());
        stmt.bindDouble(9, entity.getVisibility());
        stmt.bindDouble(10, entity.getPrecipIntensity());
 
        String precipIntensityMax = entity.getPrecipIntensityMax();
        if (precipIntensityMax != null) {
            stmt.bindString(11, precipIntensityMax);
        }
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            stmt.bindString(12, ozone);
        }
        stmt.bindLong(13, entity.getTime());
 
        String apparentTemperatureMaxTime = entity.getApparentTemperatureMaxTime();
        if (apparentTemperatureMaxTime != null) {
            stmt.bindString(14, apparentTemperatureMaxTime);
        }
        stmt.bindDouble(15, entity.getTemperatureMaxTime());
        stmt.bindDouble(16, entity.getPressure());
        stmt.bindDouble(17, entity.getCloudCover());
 
        String apparentTemperatureMinTime = entity.getApparentTemperatureMinTime();
        if (apparentTemperatureMinTime != null) {
            stmt.bindString(18, apparentTemperatureMinTime);
        }
        stmt.bindDouble(19, entity.getTemperatureMin());
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(20, precipType);
        }
        stmt.bindDouble(21, entity.getDewPoint());
        stmt.bindLong(22, entity.getSunriseTime());
        stmt.bindDouble(23, entity.getWindSpeed());
        stmt.bindDouble(24, entity.getHumidity());
        stmt.bindDouble(25, entity.getMoonPhase());
        stmt.bindDouble(26, entity.getApparentTemperatureMax());
        stmt.bindDouble(27, entity.getWindBearing());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(28, precipProbability);
        }
 
        String apparentTemperatureMin = entity.getApparentTemperatureMin();
        if (apparentTemperatureMin != null) {
            stmt.bindString(29, apparentTemperatureMin);
        }
        stmt.bindDouble(30, entity.getTemperatureMax());
        stmt.bindDouble(31, entity.getUvIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a row that has other
        // columns before DataDay's still reads correctly. Example: with offset 5, _id is read from
        // column 5; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataDay readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, so the argument order must
        // match both the constructor's parameter order and the column ordinals. Columns that may
        // be NULL are checked with isNull and mapped to null; NOT NULL columns are read directly
        // with the getter for their type.
        DataDay entity = new DataDay( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // formatter_address
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dailyId
            cursor.getLong(offset + 3), // sunsetTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // summary
            cursor.getDouble(offset + 6), // temperatureMinTime
            cursor.getDouble(offset + 7), // precipIntensityMaxTime
            cursor.getDouble(offset + 8), // visibility
            cursor.getDouble(offset + 9), // precipIntensity
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // precipIntensityMax
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ozone
            cursor.getLong(offset + 12), // time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // apparentTemperatureMaxTime
            cursor.getDouble(offset + 14), // temperatureMaxTime
            cursor.getDouble(offset + 15), // pressure
            cursor.getDouble(offset + 16), // cloudCover
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // apparentTemperatureMinTime
            cursor.getDouble(offset + 18), // temperatureMin
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // precipType
            cursor.getDouble(offset + 20), // dewPoint
            cursor.getLong(offset + 21), // sunriseTime
            cursor.getDouble(offset + 22), // windSpeed
            cursor.getDouble(offset + 23), // humidity
            cursor.getDouble(offset + 24), // moonPhase
            cursor.getDouble(offset + 25), // apparentTemperatureMax
            cursor.getDouble(offset + 26), // windBearing
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // precipProbability
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // apparentTemperatureMin
            cursor.getDouble(offset + 29), // temperatureMax
            cursor.getFloat(offset + 30) // uvIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataDay entity, int offset) {
        // Uses the same offset arithmetic and null checks as the constructor-based readEntity; the
        // two overloads must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFormatter_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDailyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSunsetTime(cursor.getLong(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTemperatureMinTime(cursor.getDouble(offset + 6));
        entity.setPrecipIntensityMaxTime(cursor.getDouble(offset + 7));
        entity.setVisibility(cursor.getDouble(offset + 8));
        entity.setPrecipIntensity(cursor.getDouble(offset + 9));
        entity.setPrecipIntensityMax(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOzone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTime(cursor.getLong(offset + 12));
        entity.setApparentTemperatureMaxTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTemperatureMaxTime(cursor.getDouble(offset + 14));
        entity.setPressure(cursor.getDouble(offset + 15));
        entity.setCloudCover(cursor.getDouble(offset + 16));
        entity.setApparentTemperatureMinTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTemperatureMin(cursor.getDouble(offset + 18));
        entity.setPrecipType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDewPoint(cursor.getDouble(offset + 20));
        entity.setSunriseTime(cursor.getLong(offset + 21));
        entity.setWindSpeed(cursor.getDouble(offset + 22));
        entity.setHumidity(cursor.getDouble(offset + 23));
        entity.setMoonPhase(cursor.getDouble(offset + 24));
        entity.setApparentTemperatureMax(cursor.getDouble(offset + 25));
        entity.setWindBearing(cursor.getDouble(offset + 26));
        entity.setPrecipProbability(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApparentTemperatureMin(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setTemperatureMax(cursor.getDouble(offset + 29));
        // UV_INDEX was stored from a widened float, so getFloat narrows it back; a value such as
        // 0.1 comes back as the nearest float, not the exact double.
        entity.setUvIndex(cursor.getFloat(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DataDay entity, long rowId) {
        // For a table whose key is INTEGER PRIMARY KEY, the rowid returned by the insert equals
        // _id, so writing it into the entity lets later updates and deletes by key hit that row.
        // Example: inserting an entity with a null id that receives rowId 7 leaves entity.getId()
        // equal to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DataDay entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DataDay entity) {
        // Precondition: entity must be non-null, since getId is called on it directly; a null id
        // means the entity has no row key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run update operations on DataDay rows.
        return true;
    }
    
    /** Internal query for the DataDay rows belonging to the given daily id. */
    public List<DataDay> _queryDaily_Data(Long dailyId) {
        // Holding the DAO's monitor means only one thread builds and assigns daily_DataQuery, so
        // concurrent first calls end up sharing one compiled query.
        synchronized (this) {
            if (daily_DataQuery == null) {
                QueryBuilder<DataDay> queryBuilder = queryBuilder();
                // The null passed to eq only fills parameter 0 at build time; setParameter
                // supplies the real dailyId on each call, so the built SQL never changes.
                queryBuilder.where(Properties.DailyId.eq(null));
                daily_DataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance of the shared query, so setting the
        // parameter on one thread does not change the value another thread is running with.
        Query<DataDay> query = daily_DataQuery.forCurrentThread();
        // Parameter index 0 is the DAILY_ID condition added by the where clause above.
        query.setParameter(0, dailyId);
        // Loads every matching row into a list through readEntity; an empty list is returned when
        // no row carries the given dailyId.
        return query.list();
    }

}
