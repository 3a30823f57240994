/*
 * Stores SaleBreadDB objects in a five-column SQLite table through greenDAO's AbstractDao, which
 * calls bindValues for inserts and the readEntity methods for query rows. The table has no
 * declared key, and MASTER_BRAND_ID is a plain INTEGER column, so several rows may carry the same
 * id. The Properties ordinals, the CREATE column list, the bind indexes (ordinal plus one) and the
 * cursor reads (offset plus ordinal) share one order and must change together. Key methods always
 * return null, since the key type is Void.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.SaleBreadDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of SaleBreadDB for table "SALE_BREAD_DB", in the form greenDAO's generator writes.
 * The entity has no primary key: rows are inserted, queried and deleted all together, while
 * delete or update of one entity fails, as greenDAO needs a single-column key for them.
 */
public class SaleBreadDBDao extends AbstractDao<SaleBreadDB, Void> {

    public static final String TABLENAME = "SALE_BREAD_DB";

    /**
     * Properties of entity SaleBreadDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * MasterBrandId passes false as the primary-key flag, so the column is neither a key nor
         * unique in the table.
         */
        public final static Property MasterBrandId = new Property(0, Integer.class, "MasterBrandId", false, "MASTER_BRAND_ID");
        public final static Property MasterBrandName = new Property(1, String.class, "MasterBrandName", false, "MASTER_BRAND_NAME");
        public final static Property LogoUrl = new Property(2, String.class, "LogoUrl", false, "LOGO_URL");
        /**
         * updateTime is kept as TEXT, so ordering on it compares strings, not times.
         */
        public final static Property UpdateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        /**
         * POS is stored as INTEGER, so sorting by it is numeric: 2 comes before 10.
         */
        public final static Property Pos = new Property(4, Integer.class, "pos", false, "POS");
    }

    public SaleBreadDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no PRIMARY KEY clause, SQLite gives each row a hidden rowid that no property maps.
        db.execSQL("CREATE TABLE " + constraint + "\"SALE_BREAD_DB\" (" + //
                "\"MASTER_BRAND_ID\" INTEGER," + // 0: MasterBrandId
                "\"MASTER_BRAND_NAME\" TEXT," + // 1: MasterBrandName
                "\"LOGO_URL\" TEXT," + // 2: LogoUrl
                "\"UPDATE_TIME\" TEXT," + // 3: updateTime
                "\"POS\" INTEGER);"); // 4: pos
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent; the drop itself discards every
        // stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALE_BREAD_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SaleBreadDB entity) {
        // Clearing first stops a null field from reusing the value the previous entity bound in
        // this reused statement.
        stmt.clearBindings();

        // Bound at index 1 because its ordinal is 0; a null id leaves the column NULL.
        Integer MasterBrandId = entity.getMasterBrandId();
        if (MasterBrandId != null) {
            stmt.bindLong(1, MasterBrandId);
        }

        String MasterBrandName = entity.getMasterBrandName();
        if (MasterBrandName != null) {
            stmt.bindString(2, MasterBrandName);
        }

        String LogoUrl = entity.getLogoUrl();
        if (LogoUrl != null) {
            stmt.bindString(3, LogoUrl);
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

    /**
     * No column is a key, so the result is null for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public SaleBreadDB readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset + 4, and isNull turns SQL NULL into null where
        // getInt alone could not.
        SaleBreadDB entity = new SaleBreadDB( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // MasterBrandId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MasterBrandName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LogoUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // pos
        );
        return entity;
    }

    /**
     * Overwrites all five fields of the given object, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, SaleBreadDB entity, int offset) {
        entity.setMasterBrandId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setMasterBrandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPos(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    /**
     * The insert's rowId is discarded, so the object keeps no link to its row.
     */
    @Override
    protected Void updateKeyAfterInsert(SaleBreadDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null even for a stored entity, because no field is a key.
     */
    @Override
    public Void getKey(SaleBreadDB entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
