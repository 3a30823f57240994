/*
 * Maps ConditionInfoDB objects to rows of CONDITION_INFO_DB for greenDAO's AbstractDao.
 * AbstractDao calls bindValues to write the five fields into insert statements and the readEntity
 * methods to rebuild objects from query cursors. Because the key type is Void, readKey, getKey and
 * updateKeyAfterInsert all yield null, so nothing ties an object to its row after insert. The
 * column order in createTable, the Property ordinals, and the bind and cursor indexes must change
 * together.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.ConditionInfoDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of ConditionInfoDB for table "CONDITION_INFO_DB", in the form greenDAO's generator writes.
 * The entity has no primary key: rows are inserted, queried and deleted all together, while
 * delete or update of one entity fails, as greenDAO needs a single-column key for them.
 */
public class ConditionInfoDBDao extends AbstractDao<ConditionInfoDB, Void> {

    public static final String TABLENAME = "CONDITION_INFO_DB";

    /**
     * Properties of entity ConditionInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All five properties pass false as the primary-key flag; ordinals 0–4 equal the column
         * positions in createTable.
         */
        public final static Property ModuleId = new Property(0, Integer.class, "ModuleId", false, "MODULE_ID");
        public final static Property ModuleName = new Property(1, String.class, "ModuleName", false, "MODULE_NAME");
        public final static Property TermList = new Property(2, String.class, "TermList", false, "TERM_LIST");
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Pos = new Property(4, Integer.class, "pos", false, "POS");
    }

    public ConditionInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY column is declared, so SQLite keeps only its hidden rowid, which nothing
        // in this DAO reads.
        db.execSQL("CREATE TABLE " + constraint + "\"CONDITION_INFO_DB\" (" + //
                "\"MODULE_ID\" INTEGER," + // 0: ModuleId
                "\"MODULE_NAME\" TEXT," + // 1: ModuleName
                "\"TERM_LIST\" TEXT," + // 2: TermList
                "\"UPDATE_TIME\" TEXT," + // 3: updateTime
                "\"POS\" INTEGER);"); // 4: pos
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONDITION_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ConditionInfoDB entity) {
        // Clears the last entity's bindings so that a null field is inserted as NULL rather than
        // with a stale value.
        stmt.clearBindings();

        Integer ModuleId = entity.getModuleId();
        if (ModuleId != null) {
            // Each parameter index is the ordinal plus one: ModuleId with ordinal 0 goes to 1, and
            // pos with ordinal 4 goes to 5.
            stmt.bindLong(1, ModuleId);
        }

        String ModuleName = entity.getModuleName();
        if (ModuleName != null) {
            stmt.bindString(2, ModuleName);
        }

        String TermList = entity.getTermList();
        if (TermList != null) {
            stmt.bindString(3, TermList);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }

        Integer pos = entity.getPos();
        if (pos != null) {
            stmt.bindLong(5, pos);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read, whatever the offset.
        return null;
    }

    @Override
    public ConditionInfoDB readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin in the cursor; with offset 2, ModuleName
        // is read from column 3 and pos from column 6. Each isNull check maps a NULL column to a
        // null field.
        ConditionInfoDB entity = new ConditionInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // ModuleId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ModuleName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TermList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // pos
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConditionInfoDB entity, int offset) {
        // Uses the same column order as the constructor form above; the two must change together.
        entity.setModuleId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setModuleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTermList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPos(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    /**
     * The rowid that SQLite assigns on insert is discarded, because the entity has no field to
     * hold it.
     */
    @Override
    protected Void updateKeyAfterInsert(ConditionInfoDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ConditionInfoDB entity) {
        // Returns null for every entity, including a non-null one, so an entity can never be
        // matched to a row by its key.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
