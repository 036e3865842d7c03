/*
 * Maps Daily objects to the three-column "daily" table. It also keeps the DaoSession so that each
 * Daily it loads or saves can fetch its DataDay list later. The list itself is not a column; the
 * DataDay rows carry the link.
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
 * DAO for table "daily".
*/
public class DailyDao extends AbstractDao<Daily, Long> {

    public static final String TABLENAME = "daily";

    /**
     * Properties of entity Daily.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Summary = new Property(1, String.class, "summary", false, "SUMMARY");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    /**
     * Null when the DAO is built with the one-argument constructor, in which case attached Daily
     * objects get a null session.
     */
    private DaoSession daoSession;

    public DailyDao(DaoConfig config) {
        super(config);
    }
    
    public DailyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Stored for attachEntity, which passes it to each Daily.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only id, summary and icon are stored, and every column except _id is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"daily\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SUMMARY\" TEXT," + // 1: summary
                "\"ICON\" TEXT );"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"daily\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Daily entity) {
        // Clearing first leaves any null field as NULL instead of a value left from the
        // statement's previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(2, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Daily entity) {
        // Same bindings as the overload above, for Android's SQLiteStatement; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(2, summary);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    protected final void attachEntity(Daily entity) {
        // The base class runs first, then the Daily gets the session; without it Daily.getData
        // would never query and would return only a list set by hand.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at offset; a NULL value gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Daily readEntity(Cursor cursor, int offset) {
        // The data list is not read here and stays null until getData loads it.
        Daily entity = new Daily( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // summary
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Daily entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSummary(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Daily entity, long rowId) {
        // Copies the new row id into the entity, so a Daily saved this way can then resolve its
        // list by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Daily entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Daily entity) {
        // Expects a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored Daily rows be updated through the base class.
        return true;
    }
    
}
