/*
 * Maps Address to the address table for greenDAO. The Properties ordinals, the CREATE TABLE column
 * order, the bind indexes and the cursor offsets must all stay in step: column n binds at index
 * n+1 and is read at offset+n. The key is the id set by the caller, and SQLite stores it as the
 * rowid. attachEntity hands each loaded or saved entity this DAO's session, which
 * Address.getWeather needs to reach the weather table.
 */
package com.weather.forcast.accurate.weatherlive.data.model.address;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "address".
*/
public class AddressDao extends AbstractDao<Address, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "address";

    /**
     * Properties of entity Address.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first number is the column's position; only Id has the primary-key flag, and it is
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Formatted_address = new Property(1, String.class, "formatted_address", false, "FORMATTED_ADDRESS");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property IsCurrentAddress = new Property(4, boolean.class, "isCurrentAddress", false, "IS_CURRENT_ADDRESS");
    }

    /**
     * Stays null when the one-argument constructor is used; entities attached through that DAO
     * then get a null session, and Address.getWeather returns null.
     */
    private DaoSession daoSession;

    public AddressDao(DaoConfig config) {
        super(config);
    }

    public AddressDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true gives CREATE TABLE IF NOT EXISTS; DaoMaster.OpenHelper passes false, so the
        // statement fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the address text may be NULL; the boolean is stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"address\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FORMATTED_ADDRESS\" TEXT," + // 1: formatted_address
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"IS_CURRENT_ADDRESS\" INTEGER NOT NULL );"); // 4: isCurrentAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"address\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Address entity) {
        // The statement is reused from one entity to the next; without clearing, a null address
        // would keep the previous entity's text at index 2 instead of binding NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String formatted_address = entity.getFormatted_address();
        if (formatted_address != null) {
            stmt.bindString(2, formatted_address);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        // true binds 1 and false binds 0; reading maps any nonzero value back to true.
        stmt.bindLong(5, entity.getIsCurrentAddress() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Address entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String formatted_address = entity.getFormatted_address();
        if (formatted_address != null) {
            stmt.bindString(2, formatted_address);
        }
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindLong(5, entity.getIsCurrentAddress() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(Address entity) {
        super.attachEntity(entity);
        // After this, Address.getWeather can query through the session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the id is at offset+0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public Address readEntity(Cursor cursor, int offset) {
        // A NULL address column gives a null string; getShort(...) != 0 turns the stored 0 or 1
        // back into the boolean.
        Address entity = new Address( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // formatted_address
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3), // longitude
            cursor.getShort(offset + 4) != 0 // isCurrentAddress
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Address entity, int offset) {
        // Overwrites an existing object in place, with the same offsets as the constructor version
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFormatted_address(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setIsCurrentAddress(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Address entity, long rowId) {
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid; when id 1700000000000 is
        // bound, rowId comes back as the same number.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Address entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Address entity) {
        // The key is a primitive long that is never null, so whether one was set cannot be told;
        // any call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets update() rewrite rows of this table by key.
        return true;
    }
    
}
