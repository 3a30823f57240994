/*
 * Maps HistorySearchDB objects, which hold an Id key plus the text fields SerialId, KeyWord and
 * Type, to rows of HISTORY_SEARCH_DB for greenDAO's AbstractDao. bindValues feeds insert and
 * update statements, and readKey and the readEntity methods rebuild keys and objects from cursors.
 * updateKeyAfterInsert stores the id that SQLite assigns. The four positional mappings (the DDL,
 * the ordinals, the bind indexes and the cursor offsets) must keep the same order.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.HistorySearchDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of HistorySearchDB for table "HISTORY_SEARCH_DB", in the form greenDAO's generator writes.
 */
public class HistorySearchDBDao extends AbstractDao<HistorySearchDB, Long> {

    public static final String TABLENAME = "HISTORY_SEARCH_DB";

    /**
     * Properties of entity HistorySearchDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id carries the primary-key flag; SerialId is a String property stored in a TEXT
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "ID");
        public final static Property SerialId = new Property(1, String.class, "SerialId", false, "SERIAL_ID");
        public final static Property KeyWord = new Property(2, String.class, "KeyWord", false, "KEY_WORD");
        public final static Property Type = new Property(3, String.class, "Type", false, "TYPE");
    }

    public HistorySearchDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ID INTEGER PRIMARY KEY is the rowid alias, so a null Id on insert lets SQLite choose the
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH_DB\" (" + //
                "\"ID\" INTEGER PRIMARY KEY," + // 0: Id
                "\"SERIAL_ID\" TEXT," + // 1: SerialId
                "\"KEY_WORD\" TEXT," + // 2: KeyWord
                "\"TYPE\" TEXT);"); // 3: Type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HistorySearchDB entity) {
        // Cleared so that null fields bind as NULL rather than keeping the previous row's values.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            // Each parameter index is the ordinal plus one: Id goes to 1 and Type to 4.
            stmt.bindLong(1, Id);
        }

        String SerialId = entity.getSerialId();
        if (SerialId != null) {
            stmt.bindString(2, SerialId);
        }

        String KeyWord = entity.getKeyWord();
        if (KeyWord != null) {
            stmt.bindString(3, KeyWord);
        }

        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(4, Type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistorySearchDB readEntity(Cursor cursor, int offset) {
        // With offset k the four fields come from columns k through k+3; for example, offset 2
        // reads Type from column 5. Each isNull guard maps NULL to null.
        HistorySearchDB entity = new HistorySearchDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SerialId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // KeyWord
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistorySearchDB entity, int offset) {
        // Uses the same column order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSerialId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyWord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(HistorySearchDB entity, long rowId) {
        // Writes the assigned rowid back into Id so that later updates and deletes find this row
        // by its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistorySearchDB entity) {
        // A null entity yields a null key.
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
