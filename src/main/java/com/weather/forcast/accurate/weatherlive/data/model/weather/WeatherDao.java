/*
 * Maps Weather to the SQLite table "weather" using greenDAO. Properties fixes each column's index
 * and name. The bindValues methods copy an entity into a statement at positions index + 1, and the
 * readEntity methods read a cursor at offset + index, so all three must keep the same column
 * order. After an insert, the row id is written back into the entity. attachEntity hands the
 * session to each entity so its lazy part getters can load rows.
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
 * DAO for table "weather".
*/
public class WeatherDao extends AbstractDao<Weather, Long> {

    /**
     * Table name used by createTable and dropTable.
     */
    public static final String TABLENAME = "weather";

    /**
     * Properties of entity Weather.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column index used by readEntity (offset + index) and
         * bindValues (index + 1); only Id is the primary key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AddressFormatted = new Property(1, String.class, "addressFormatted", false, "ADDRESS_FORMATTED");
        public final static Property Latitude = new Property(2, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, String.class, "longitude", false, "LONGITUDE");
        public final static Property Timezone = new Property(4, String.class, "timezone", false, "TIMEZONE");
        public final static Property Offset = new Property(5, String.class, "offset", false, "OFFSET");
        /**
         * long.class, a primitive, which is why this column is NOT NULL and is read without a null
         * check.
         */
        public final static Property UpdatedTime = new Property(6, long.class, "updatedTime", false, "UPDATED_TIME");
        public final static Property Url_wallpaper = new Property(7, String.class, "url_wallpaper", false, "URL_WALLPAPER");
        /**
         * The part ids are plain INTEGER columns with no foreign-key constraint, so nothing stops
         * them pointing at missing rows.
         */
        public final static Property CurrentlyId = new Property(8, Long.class, "currentlyId", false, "CURRENTLY_ID");
        public final static Property HourlyId = new Property(9, Long.class, "hourlyId", false, "HOURLY_ID");
        public final static Property DailyId = new Property(10, Long.class, "dailyId", false, "DAILY_ID");
        public final static Property QualityId = new Property(11, Long.class, "qualityId", false, "QUALITY_ID");
    }

    /**
     * Set only by the second constructor; with the first one it stays null, and attachEntity then
     * gives entities a null session whose getters never load parts.
     */
    private DaoSession daoSession;

    public WeatherDao(DaoConfig config) {
        super(config);
    }
    
    public WeatherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the IF NOT EXISTS clause lets repeated calls on an existing table
        // succeed.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so inserting with a null id gets a
        // new row id, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"weather\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS_FORMATTED\" TEXT," + // 1: addressFormatted
                "\"LATITUDE\" TEXT," + // 2: latitude
                "\"LONGITUDE\" TEXT," + // 3: longitude
                "\"TIMEZONE\" TEXT," + // 4: timezone
                "\"OFFSET\" TEXT," + // 5: offset
                "\"UPDATED_TIME\" INTEGER NOT NULL ," + // 6: updatedTime
                "\"URL_WALLPAPER\" TEXT," + // 7: url_wallpaper
                "\"CURRENTLY_ID\" INTEGER," + // 8: currentlyId
                "\"HOURLY_ID\" INTEGER," + // 9: hourlyId
                "\"DAILY_ID\" INTEGER," + // 10: dailyId
                "\"QUALITY_ID\" INTEGER );"); // 11: qualityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"weather\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Weather entity) {
        // The statement is reused between entities, so it is cleared first; a null field then
        // stays unbound and is written as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite picks the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String addressFormatted = entity.getAddressFormatted();
        if (addressFormatted != null) {
            stmt.bindString(2, addressFormatted);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(4, longitude);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(5, timezone);
        }
 
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(6, offset);
        }
        // Always bound, because updatedTime is a primitive and its column is NOT NULL.
        stmt.bindLong(7, entity.getUpdatedTime());
 
        String url_wallpaper = entity.getUrl_wallpaper();
        if (url_wallpaper != null) {
            stmt.bindString(8, url_wallpaper);
        }
 
        // Example: currentlyId 5 is bound at position 9, its column index 8 plus 1.
        Long currentlyId = entity.getCurrentlyId();
        if (currentlyId != null) {
            stmt.bindLong(9, currentlyId);
        }
 
        Long hourlyId = entity.getHourlyId();
        if (hourlyId != null) {
            stmt.bindLong(10, hourlyId);
        }
 
        Long dailyId = entity.getDailyId();
        if (dailyId != null) {
            stmt.bindLong(11, dailyId);
        }
 
        Long qualityId = entity.getQualityId();
        if (qualityId != null) {
            stmt.bindLong(12, qualityId);
        }
    }

    /**
     * Same bindings for the Android SQLiteStatement type; when a column is added, change both
     * bindValues methods together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Weather entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String addressFormatted = entity.getAddressFormatted();
        if (addressFormatted != null) {
            stmt.bindString(2, addressFormatted);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(3, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(4, longitude);
        }
 
        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(5, timezone);
        }
 
        String offset = entity.getOffset();
        if (offset != null) {
            stmt.bindString(6, offset);
        }
        stmt.bindLong(7, entity.getUpdatedTime());
 
        String url_wallpaper = entity.getUrl_wallpaper();
        if (url_wallpaper != null) {
            stmt.bindString(8, url_wallpaper);
        }
 
        Long currentlyId = entity.getCurrentlyId();
        if (currentlyId != null) {
            stmt.bindLong(9, currentlyId);
        }
 
        Long hourlyId = entity.getHourlyId();
        if (hourlyId != null) {
            stmt.bindLong(10, hourlyId);
        }
 
        Long dailyId = entity.getDailyId();
        if (dailyId != null) {
            stmt.bindLong(11, dailyId);
        }
 
        Long qualityId = entity.getQualityId();
        if (qualityId != null) {
            stmt.bindLong(12, qualityId);
        }
    }

    @Override
    protected final void attachEntity(Weather entity) {
        // The base registration runs first, then the session is injected so the part getters of
        // loaded or saved entities can fetch rows.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Weather readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor, which is not zero when
        // columns of several tables are read together; column i is read at offset + i.
        Weather entity = new Weather( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // addressFormatted
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // timezone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // offset
            cursor.getLong(offset + 6), // updatedTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url_wallpaper
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // currentlyId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // hourlyId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // dailyId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // qualityId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Weather entity, int offset) {
        // Refills an existing entity in place with all twelve columns; the id setters leave the
        // resolved keys alone, so a changed part id makes the next getter reload that part.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddressFormatted(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTimezone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOffset(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdatedTime(cursor.getLong(offset + 6));
        entity.setUrl_wallpaper(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCurrentlyId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setHourlyId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setDailyId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setQualityId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Weather entity, long rowId) {
        // The row id returned by the insert becomes the entity's id and the key the DAO uses for
        // it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Weather entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Weather entity) {
        // The entity must not be null here; a null id means it has not been inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
