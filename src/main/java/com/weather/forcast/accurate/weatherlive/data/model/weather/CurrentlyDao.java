/*
 * Maps Currently objects to rows of the "currently" SQLite table through greenDAO's AbstractDao
 * base class. Properties fixes each field's column ordinal and name, and createTable builds the
 * table with its columns in that same order. bindValues writes an entity into an insert or update
 * statement, using ordinal plus one as the parameter index. Both readEntity forms read cursor
 * columns at offset plus ordinal. Because all four rely on the same order, a column that is added
 * or moved must be changed in every one of them together.
 */
package com.weather.forcast.accurate.weatherlive.data.model.weather;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.weather.forcast.accurate.weatherlive.data.model.address.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "currently".
*/
public class CurrentlyDao extends AbstractDao<Currently, Long> {

    /**
     * Table name without quotes; createTable and dropTable spell the quoted name out themselves,
     * so renaming means changing all three.
     */
    public static final String TABLENAME = "currently";

    /**
     * Properties of entity Currently.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, used as the cursor offset and, plus one, as the bind
         * index; the true flag marks id as the primary key stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property PrecipIntensity = new Property(4, double.class, "precipIntensity", false, "PRECIP_INTENSITY");
        public final static Property PrecipProbability = new Property(5, String.class, "precipProbability", false, "PRECIP_PROBABILITY");
        public final static Property PrecipType = new Property(6, String.class, "precipType", false, "PRECIP_TYPE");
        public final static Property Temperature = new Property(7, double.class, "temperature", false, "TEMPERATURE");
        public final static Property ApparentTemperature = new Property(8, double.class, "apparentTemperature", false, "APPARENT_TEMPERATURE");
        public final static Property DewPoint = new Property(9, double.class, "dewPoint", false, "DEW_POINT");
        public final static Property Humidity = new Property(10, double.class, "humidity", false, "HUMIDITY");
        public final static Property Pressure = new Property(11, double.class, "pressure", false, "PRESSURE");
        public final static Property WindSpeed = new Property(12, double.class, "windSpeed", false, "WIND_SPEED");
        public final static Property WindBearing = new Property(13, double.class, "windBearing", false, "WIND_BEARING");
        public final static Property CloudCover = new Property(14, double.class, "cloudCover", false, "CLOUD_COVER");
        /**
         * Declared float.class while the column is REAL, matching the float field in Currently.
         */
        public final static Property UvIndex = new Property(15, float.class, "uvIndex", false, "UV_INDEX");
        public final static Property Visibility = new Property(16, double.class, "visibility", false, "VISIBILITY");
        public final static Property Ozone = new Property(17, String.class, "ozone", false, "OZONE");
    }

    /**
     * Takes no DaoSession; Currently keeps no session, so this DAO works the same with either
     * constructor.
     */
    public CurrentlyDao(DaoConfig config) {
        super(config);
    }
    
    public CurrentlyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "currently", so
        // it can run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String fields get nullable TEXT; declaring _id
        // as INTEGER PRIMARY KEY lets SQLite assign the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"currently\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"SUMMARY\" TEXT," + // 2: summary
                "\"ICON\" TEXT," + // 3: icon
                "\"PRECIP_INTENSITY\" REAL NOT NULL ," + // 4: precipIntensity
                "\"PRECIP_PROBABILITY\" TEXT," + // 5: precipProbability
                "\"PRECIP_TYPE\" TEXT," + // 6: precipType
                "\"TEMPERATURE\" REAL NOT NULL ," + // 7: temperature
                "\"APPARENT_TEMPERATURE\" REAL NOT NULL ," + // 8: apparentTemperature
                "\"DEW_POINT\" REAL NOT NULL ," + // 9: dewPoint
                "\"HUMIDITY\" REAL NOT NULL ," + // 10: humidity
                "\"PRESSURE\" REAL NOT NULL ," + // 11: pressure
                "\"WIND_SPEED\" REAL NOT NULL ," + // 12: windSpeed
                "\"WIND_BEARING\" REAL NOT NULL ," + // 13: windBearing
                "\"CLOUD_COVER\" REAL NOT NULL ," + // 14: cloudCover
                "\"UV_INDEX\" REAL NOT NULL ," + // 15: uvIndex
                "\"VISIBILITY\" REAL NOT NULL ," + // 16: visibility
                "\"OZONE\" TEXT );"); // 17: ozone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this gives DROP TABLE IF EXISTS "currently", which does nothing
        // instead of failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"currently\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Currently entity) {
        // Clearing resets every parameter to NULL. Null fields below are skipped rather than
        // bound, so without this a reused statement would keep the previous entity's value in
        // those slots.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is ordinal 0; when id is null the slot stays NULL and SQLite chooses the key
            // on insert.
            stmt.bindLong(1, id);
        }
        // time is a primitive long, so it is always bound, as are the double columns below; zero
        // is stored when a value was never set.
        stmt.bindLong(2, entity.getTime());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindDouble(5, entity.getPrecipIntensity());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(6, precipProbability);
        }
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(7, precipType);
        }
        stmt.bindDouble(8, entity.getTemperature());
        stmt.bindDouble(9, entity.getApparentTemperature());
        stmt.bindDouble(10, entity.getDewPoint());
        stmt.bindDouble(11, entity.getHumidity());
        stmt.bindDouble(12, entity.getPressure());
        stmt.bindDouble(13, entity.getWindSpeed());
        stmt.bindDouble(14, entity.getWindBearing());
        stmt.bindDouble(15, entity.getCloudCover());
        // The float widens to double here; for example 3.5f binds as 3.5.
        stmt.bindDouble(16, entity.getUvIndex());
        stmt.bindDouble(17, entity.getVisibility());
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            // This is the last parameter: ozone has ordinal 17, so its bind index is 18.
            stmt.bindString(18, ozone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Currently entity) {
        // Same bindings as the overload above, written against Android's SQLiteStatement instead
        // of greenDAO's DatabaseStatement; the two must stay identical or rows would differ
        // depending on the path taken.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindDouble(5, entity.getPrecipIntensity());
 
        String precipProbability = entity.getPrecipProbability();
        if (precipProbability != null) {
            stmt.bindString(6, precipProbability);
        }
 
        String precipType = entity.getPrecipType();
        if (precipType != null) {
            stmt.bindString(7, precipType);
        }
        stmt.bindDouble(8, entity.getTemperature());
        stmt.bindDouble(9, entity.getApparentTemperature());
        stmt.bindDouble(10, entity.getDewPoint());
        stmt.bindDouble(11, entity.getHumidity());
        stmt.bindDouble(12, entity.getPressure());
        stmt.bindDouble(13, entity.getWindSpeed());
        stmt.bindDouble(14, entity.getWindBearing());
        stmt.bindDouble(15, entity.getCloudCover());
        stmt.bindDouble(16, entity.getUvIndex());
        stmt.bindDouble(17, entity.getVisibility());
 
        String ozone = entity.getOzone();
        if (ozone != null) {
            stmt.bindString(18, ozone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 5 the key is
        // read from column 5; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Currently readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+17 in Properties order; _id and the nullable TEXT
        // columns are checked with isNull, while the NOT NULL numeric columns are read directly.
        Currently entity = new Currently( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // summary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.getDouble(offset + 4), // precipIntensity
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // precipProbability
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // precipType
            cursor.getDouble(offset + 7), // temperature
            cursor.getDouble(offset + 8), // apparentTemperature
            cursor.getDouble(offset + 9), // dewPoint
            cursor.getDouble(offset + 10), // humidity
            cursor.getDouble(offset + 11), // pressure
            cursor.getDouble(offset + 12), // windSpeed
            cursor.getDouble(offset + 13), // windBearing
            cursor.getDouble(offset + 14), // cloudCover
            cursor.getFloat(offset + 15), // uvIndex
            cursor.getDouble(offset + 16), // visibility
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // ozone
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Currently entity, int offset) {
        // Refills an existing instance in place instead of creating a new one, column for column
        // as in the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrecipIntensity(cursor.getDouble(offset + 4));
        entity.setPrecipProbability(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrecipType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTemperature(cursor.getDouble(offset + 7));
        entity.setApparentTemperature(cursor.getDouble(offset + 8));
        entity.setDewPoint(cursor.getDouble(offset + 9));
        entity.setHumidity(cursor.getDouble(offset + 10));
        entity.setPressure(cursor.getDouble(offset + 11));
        entity.setWindSpeed(cursor.getDouble(offset + 12));
        entity.setWindBearing(cursor.getDouble(offset + 13));
        entity.setCloudCover(cursor.getDouble(offset + 14));
        // Reads the REAL column back as a float, narrowing what bindDouble stored.
        entity.setUvIndex(cursor.getFloat(offset + 15));
        entity.setVisibility(cursor.getDouble(offset + 16));
        entity.setOzone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Currently entity, long rowId) {
        // rowId is the SQLite row id of the new row, which for an INTEGER PRIMARY KEY column
        // equals _id, so the entity now counts as saved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Currently entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Currently entity) {
        // Unlike getKey, this expects a non-null entity; it returns true once an id is set, either
        // by hand or after an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue updates for stored Currently rows.
        return true;
    }
    
}
