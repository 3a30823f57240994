/*
 * Stores HotSearchDB objects in a four-column SQLite table through greenDAO's AbstractDao, which
 * calls these overrides to bind values for writes and to build objects from query cursors. The
 * Properties ordinals, the CREATE column list, the bind indexes (ordinal plus one) and the cursor
 * reads (offset plus ordinal) follow one column order and must change together. ID is INTEGER
 * PRIMARY KEY, so it is SQLite's rowid, and the row id from an insert is copied back into the
 * object's Id.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.HotSearchDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of HotSearchDB for table "HOT_SEARCH_DB", in the form greenDAO's generator writes.
 */
public class HotSearchDBDao extends AbstractDao<HotSearchDB, Long> {

    public static final String TABLENAME = "HOT_SEARCH_DB";

    /**
     * Properties of entity HotSearchDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        /**
         * CarSerialID is a TEXT column, so its values compare as strings: "10" sorts before "9".
         */
        public final static Property CarSerialID = new Property(1, String.class, "CarSerialID", false, "CAR_SERIAL_ID");
        public final static Property CarSerialName = new Property(2, String.class, "CarSerialName", false, "CAR_SERIAL_NAME");
        public final static Property CarSerialAllSpell = new Property(3, String.class, "CarSerialAllSpell", false, "CAR_SERIAL_ALL_SPELL");
    }

    public HotSearchDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table when it already exists raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_SEARCH_DB\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: Id
                "\"CAR_SERIAL_ID\" TEXT," + // 1: CarSerialID
                "\"CAR_SERIAL_NAME\" TEXT," + // 2: CarSerialName
                "\"CAR_SERIAL_ALL_SPELL\" TEXT);"); // 3: CarSerialAllSpell
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_SEARCH_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HotSearchDB entity) {
        // The reused statement still holds the previous entity's bindings, so without clearing a
        // null field would be stored with the old value instead of NULL.
        stmt.clearBindings();

        Long Id = entity.getId();
        // A null Id leaves the key unbound, and SQLite then assigns a fresh rowid on insert.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String CarSerialID = entity.getCarSerialID();
        if (CarSerialID != null) {
            stmt.bindString(2, CarSerialID);
        }

        String CarSerialName = entity.getCarSerialName();
        if (CarSerialName != null) {
            stmt.bindString(3, CarSerialName);
        }

        String CarSerialAllSpell = entity.getCarSerialAllSpell();
        if (CarSerialAllSpell != null) {
            stmt.bindString(4, CarSerialAllSpell);
        }
    }

    /**
     * offset is the index of this entity's first column in the cursor, so the key is read there.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotSearchDB readEntity(Cursor cursor, int offset) {
        // A NULL column becomes a null field; the isNull test comes first because getLong cannot
        // return null itself.
        HotSearchDB entity = new HotSearchDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CarSerialID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CarSerialName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // CarSerialAllSpell
        );
        return entity;
    }

    /**
     * Fills an existing object instead of allocating a new one, so every field is overwritten and
     * values the caller set beforehand are lost.
     */
    @Override
    public void readEntity(Cursor cursor, HotSearchDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCarSerialID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCarSerialName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCarSerialAllSpell(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * ID is the rowid, so the returned row id is the key. Inserting with a null Id and getting row
     * 7 leaves Id = 7.
     */
    @Override
    protected Long updateKeyAfterInsert(HotSearchDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key rather than a NullPointerException.
     */
    @Override
    public Long getKey(HotSearchDB entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
