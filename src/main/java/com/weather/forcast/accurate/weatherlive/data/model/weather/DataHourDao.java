/*
 * Maps DataHour objects to and from the datahour table through greenDAO's AbstractDao, keyed by
 * the nullable Long id in the _id column. Writes go through bindValues, which fills statement
 * parameters 1 to 21 in column order. Reads go through readEntity, which takes the columns at a
 * cursor offset in the same order. The Properties ordinals, the CREATE TABLE column list, both
 * bindValues overloads and both readEntity overloads must therefore change together.
 * _queryHourly_Data builds one query selecting rows by HOURLY_ID, caches it, and reuses it for
 * every Hourly that loads its list.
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
 * DAO for table "datahour".
*/
public class DataHourDao extends AbstractDao<DataHour, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out as a literal rather than
     * reading this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "datahour";

    /**
     * Properties of entity DataHour.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's zero-based position, which is the offset readEntity
         * adds and one less than the bind index. For example, Temperature at ordinal 10 is read
         * from offset plus 10 and bound at index 11. Only this property is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Formatter_address = new Property(1, String.class, "formatter_address", false, "FORMATTER_ADDRESS");
        public final static Property HourlyId = new Property(2, Long.class, "hourlyId", false, "HOURLY_ID");
        /**
         * Primitive long types here match the NOT NULL columns, and the boxed Long types above
         * match nullable ones.
         */
        public final static Property TimeMachine = new Property(3, long.class, "timeMachine", false, "TIME_MACHINE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property PrecipIntensity = new Property(7, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        /**
         * Declared as String to match the field and its TEXT column.
         */
        public final static Property PrecipProbability = new Property(8, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property PrecipType = new Property(9, String.class, "precipType", false, "PRECIP_TYPE");
        public final static Property Temperature = new Property(10, double.class, "temperature", false, "TEMPERATURE");
        public final static Property ApparentTemperature = new Property(11, double.class, "apparentTemperature", false, "APPARENT_TEMPERATURE");
        public final static Property DewPoint = new Property(12, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property Humidity = new Property(13, double.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(14, double.class, "pressure", false, "PRESSURE");
        public final static Property WindSpeed = new Property(15, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindBearing = new Property(16, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property CloudCover = new Property(17, double.class, "cloudCover", false, "CLOUD_COVER");
        /**
         * Declared as float to match the field, although its column is REAL and values are bound
         * as doubles.
         */
        public final static Property UvIndex = new Property(18, float.class, "uvIndex", false, "UV_INDEX");
        public final static Property Visibility = new Property(19, double.class, "visibility", false, "VISIBILITY");
        public final static Property Ozone = new Property(20, String.class, "ozone", false, "OZONE");
    }

    /**
     * Built lazily once under the DAO's lock and then shared. Each caller works on its own
     * per-thread copy, so the cached instance itself is never given a parameter.
     */
    private Query<DataHour> hourly_DataQuery;

    public DataHourDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session only to the base class. This DAO keeps no copy of it, because nothing
     * here hands a session to DataHour objects.
     */
    public DataHourDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this against an existing table does nothing instead of
        // failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while Long and String fields get nullable ones.
        // As an INTEGER PRIMARY KEY, _id aliases SQLite's rowid, so inserting with a null id makes
        // SQLite assign the next one.
        db.execSQL("CREATE TABLE " + constraint + "\"datahour\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FORMATTER_ADDRESS\" TEXT," + // 1: formatter_address
                "\"HOURLY_ID\" INTEGER," + // 2: hourlyId
                "\"TIME_MACHINE\" INTEGER NOT NULL ," + // 3: timeMachine
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"SUMMARY\" TEXT," + // 5: summary
                "\"ICON\" TEXT," + // 6: icon
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," + // 7: precipIntensity
                "\"PRECIP_PROBABILITY\" TEXT," + // 8: precipProbability
                "\"PRECIP_TYPE\" TEXT," + // 9: precipType
                "\"TEMPERATURE\" REAL NOT NULL ," + // 10: temperature
                "\"APPARENT_TEMPERATURE\" REAL NOT NULL ," + // 11: apparentTemperature
                "\"DEW_POINT\" REAL NOT NULL ," + // 12: dewPoint
                "\"HUMIDITY\" REAL NOT NULL ," + // 13: humidity
                "\"PRESSURE\" REAL NOT NULL ," + // 14: pressure
                "\"WIND_SPEED\" REAL NOT NULL ," + // 15: windSpeed
                "\"WIND_BEARING\" REAL NOT NULL ," + // 16: windBearing
                "\"CLOUD_COVER\" REAL NOT NULL ," + // 17: cloudCover
                "\"UV_INDEX\" REAL NOT NULL ," + // 18: uvIndex
                "\"VISIBILITY\" REAL NOT NULL ," + // 19: visibility
                "\"OZONE\" TEXT );"); // 20: ozone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping an absent table a no-op rather than an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"datahour\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataHour entity) {
        // Statements are reused between entities. Clearing first resets every parameter to NULL,
        // so a field skipped below for being null is stored as NULL and not as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the row id, which
        // updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String formatter_address = entity.getFormatter_address();
        if (formatter_address != null) {
            stmt.bindString(2, formatter_address);
        }
 
        Long hourlyId = entity.getHourlyId();
        if (hourlyId != null) {
            stmt.bindLong(3, hourlyId);
        }
        // Primitive fields are bound unconditionally. Bind indexes are one-based, so column 3 is
        // index 4.
        stmt.bindLong(4, entity.getTimeMachine());
        stmt.bindLong(5, entity.getTime());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
        stmt.bindDouble(8, entity.getPrecipIntensity());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(9, precipProbability);
        }
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(10, precipType);
        }
        stmt.bindDouble(11, entity.getTemperature());
        stmt.bindDouble(12, entity.getApparentTemperature());
        stmt.bindDouble(13, entity.getDewPoint());
        stmt.bindDouble(14, entity.getHumidity());
        stmt.bindDouble(15, entity.getPressure());
        stmt.bindDouble(16, entity.getWindSpeed());
        stmt.bindDouble(17, entity.getWindBearing());
        stmt.bindDouble(18, entity.getCloudCover());
        // The float is widened to double for the REAL column. Widening is exact, so 3.5f is bound
        // as 3.5.
        stmt.bindDouble(19, entity.getUvIndex());
        stmt.bindDouble(20, entity.getVisibility());
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            stmt.bindString(21, ozone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataHour entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own statement type. The
        // two bodies must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String formatter_address = entity.getFormatter_address();
        if (formatter_address != null) {
            stmt.bindString(2, formatter_address);
        }
 
        Long hourlyId = entity.getHourlyId();
        if (hourlyId != null) {
            stmt.bindLong(3, hourlyId);
        }
        stmt.bindLong(4, entity.getTimeMachine());
        stmt.bindLong(5, entity.getTime());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
        stmt.bindDouble(8, entity.getPrecipIntensity());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(9, precipProbability);
        }
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(10, precipType);
        }
        stmt.bindDouble(11, entity.getTemperature());
        stmt.bindDouble(12, entity.getApparentTemperature());
        stmt.bindDouble(13, entity.getDewPoint());
        stmt.bindDouble(14, entity.getHumidity());
        stmt.bindDouble(15, entity.getPressure());
        stmt.bindDouble(16, entity.getWindSpeed());
        stmt.bindDouble(17, entity.getWindBearing());
        stmt.bindDouble(18, entity.getCloudCover());
        stmt.bindDouble(19, entity.getUvIndex());
        stmt.bindDouble(20, entity.getVisibility());
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            stmt.bindString(21, ozone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, returning null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DataHour readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's 21 columns start in the cursor. With offset 3, for
        // example, temperature is read from column 13.
        DataHour entity = new DataHour( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // formatter_address
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // hourlyId
            cursor.getLong(offset + 3), // timeMachine
            cursor.getLong(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // summary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon
            cursor.getDouble(offset + 7), // precipIntensity
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // precipProbability
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // precipType
            cursor.getDouble(offset + 10), // temperature
            cursor.getDouble(offset + 11), // apparentTemperature
            cursor.getDouble(offset + 12), // dewPoint
            cursor.getDouble(offset + 13), // humidity
            cursor.getDouble(offset + 14), // pressure
            cursor.getDouble(offset + 15), // windSpeed
            cursor.getDouble(offset + 16), // windBearing
            cursor.getDouble(offset + 17), // cloudCover
            cursor.getFloat(offset + 18), // uvIndex
            cursor.getDouble(offset + 19), // visibility
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // ozone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataHour entity, int offset) {
        // Refills an existing instance in the same column order, overwriting every field including
        // the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFormatter_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHourlyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTimeMachine(cursor.getLong(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrecipIntensity(cursor.getDouble(offset + 7));
        entity.setPrecipProbability(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrecipType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTemperature(cursor.getDouble(offset + 10));
        entity.setApparentTemperature(cursor.getDouble(offset + 11));
        entity.setDewPoint(cursor.getDouble(offset + 12));
        entity.setHumidity(cursor.getDouble(offset + 13));
        entity.setPressure(cursor.getDouble(offset + 14));
        entity.setWindSpeed(cursor.getDouble(offset + 15));
        entity.setWindBearing(cursor.getDouble(offset + 16));
        entity.setCloudCover(cursor.getDouble(offset + 17));
        // getFloat narrows the stored REAL back to the field's float type.
        entity.setUvIndex(cursor.getFloat(offset + 18));
        entity.setVisibility(cursor.getDouble(offset + 19));
        entity.setOzone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataHour entity, long rowId) {
        // Copies SQLite's new row id onto the entity, so later updates and deletes of the same
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataHour entity) {
        // Returns null both for a null entity and for one that was never saved.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataHour entity) {
        // True once the entity has an id, whether set by hand or written back after an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "data" list of hourly. */
    public List<DataHour> _queryHourly_Data(Long hourlyId) {
        // Locks only the one-time build, so two threads calling at once cannot both create the
        // cached query.
        synchronized (this) {
            if (hourly_DataQuery == null) {
                QueryBuilder<DataHour> queryBuilder = queryBuilder();
                // The null is a placeholder for the first where-parameter. Each call supplies the
                // real value with setParameter(0, ...).
                queryBuilder.where(Properties.HourlyId.eq(null));
                hourly_DataQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter
        // cannot change the query another thread is running.
        Query<DataHour> query = hourly_DataQuery.forCurrentThread();
        query.setParameter(0, hourlyId);
        // Returns every matching row in no set order, since the query has no ordering clause. A
        // null hourlyId matches nothing, because SQL equality with NULL is never true, so the list
        // is then empty.
        return query.list();
    }

}
