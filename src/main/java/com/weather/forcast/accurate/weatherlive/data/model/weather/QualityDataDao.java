/*
 * Maps QualityData objects to the qualitydata table, with the owning Quality's id in QUALITY_ID
 * and the aqi value as an integer. QUALITY_ID is a plain nullable INTEGER with no constraint in
 * the table definition, so nothing here checks that the Quality exists or that only one reading
 * points at it. The column order in createTable, the Properties ordinals, bind indexes 1 to 3 and
 * cursor offsets 0 to 2 must change together.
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
 * DAO for table "qualitydata".
*/
public class QualityDataDao extends AbstractDao<QualityData, Long> {

    public static final String TABLENAME = "qualitydata";

    /**
     * Properties of entity QualityData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable link to the quality table's _id, matched by value only.
         */
        public final static Property QualityId = new Property(1, Long.class, "qualityId", false, "QUALITY_ID");
        /**
         * Primitive int, so its column is NOT NULL. An aqi that was never set is stored as 0.
         */
        public final static Property Aqi = new Property(2, int.class, "aqi", false, "AQI");
    }

    public QualityDataDao(DaoConfig config) {
        super(config);
    }
    
    public QualityDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is a key. QUALITY_ID is an ordinary column, so duplicates and ids with no
        // matching Quality row are both accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"qualitydata\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUALITY_ID\" INTEGER," + // 1: qualityId
                "\"AQI\" INTEGER NOT NULL  );"); // 2: aqi
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"qualitydata\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QualityData entity) {
        // Resets the parameters to NULL, so a null qualityId is not stored with the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long qualityId = entity.getQualityId();
        // A null qualityId stays unbound and is stored as NULL, leaving the reading tied to no
        // Quality.
        if (qualityId != null) {
            stmt.bindLong(2, qualityId);
        }
        // The int is widened to long for bindLong and is always bound. An aqi of 42, for example,
        // is stored as the integer 42.
        stmt.bindLong(3, entity.getAqi());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QualityData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long qualityId = entity.getQualityId();
        if (qualityId != null) {
            stmt.bindLong(2, qualityId);
        }
        stmt.bindLong(3, entity.getAqi());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and yields null for SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QualityData readEntity(Cursor cursor, int offset) {
        // Offset marks where this entity's three columns begin. With offset 1, for example, aqi is
        // read from column 3.
        QualityData entity = new QualityData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // qualityId
            cursor.getInt(offset + 2) // aqi
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QualityData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQualityId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // The NOT NULL aqi column is read without an isNull check.
        entity.setAqi(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QualityData entity, long rowId) {
        // Copies SQLite's new row id onto the entity for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QualityData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QualityData entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
