/*
 * Maps Quality objects to the quality table, which has only a single _id column, so a row records
 * nothing but the existence of a Quality with that id. The entity's data field is no column, and
 * this DAO neither writes nor reads it. The reading lives in the qualitydata table, under a
 * QUALITY_ID equal to this id.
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
 * DAO for table "quality".
*/
public class QualityDao extends AbstractDao<Quality, Long> {

    public static final String TABLENAME = "quality";

    /**
     * Properties of entity Quality.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property. It is the primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public QualityDao(DaoConfig config) {
        super(config);
    }
    
    public QualityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a null id
        // yields the next free row id.
        db.execSQL("CREATE TABLE " + constraint + "\"quality\" (" + //
                "\"_id\" INTEGER PRIMARY KEY  );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"quality\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Quality entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With the id unbound, the insert stores a row that consists only of a newly assigned id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Quality entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Quality readEntity(Cursor cursor, int offset) {
        // Only the id is restored, so data stays null on every Quality this DAO loads.
        Quality entity = new Quality( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Quality entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Quality entity, long rowId) {
        // This written-back id is the value a caller needs for QualityData.qualityId to link the
        // reading to this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Quality entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Quality entity) {
        // An unsaved Quality has no id yet. Any QualityData saved for it could not refer to it.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
