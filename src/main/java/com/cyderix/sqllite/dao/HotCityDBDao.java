/*
 * Maps HotCityDB objects to rows of a seven-column SQLite table and back through greenDAO's
 * AbstractDao, which calls these overrides when it runs its own insert statements and queries.
 * Column order is kept in four places that must agree: the Properties ordinals, the CREATE column
 * list, the 1-based bind indexes (ordinal plus one) and the cursor reads (offset plus ordinal).
 * Changing any one of them alone puts values in the wrong columns. CITY_ID is declared INTEGER
 * PRIMARY KEY, so SQLite uses it as the rowid, and updateKeyAfterInsert can copy the insert's row
 * id into cityId.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.HotCityDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of HotCityDB for table "HOT_CITY_DB", in the form greenDAO's generator writes.
 */
public class HotCityDBDao extends AbstractDao<HotCityDB, Long> {

    public static final String TABLENAME = "HOT_CITY_DB";

    /**
     * Properties of entity HotCityDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only CityId passes true as the primary-key flag; the third argument is the entity field
         * name and the last the column name used in SQL.
         */
        public final static Property CityId = new Property(0, Long.class, "cityId", true, "CITY_ID");
        public final static Property RegionId = new Property(1, Integer.class, "regionId", false, "REGION_ID");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property CitySpell = new Property(3, String.class, "citySpell", false, "CITY_SPELL");
        /**
         * Url has ordinal 4, so it is bound at index 5 and read at offset + 4, for example column
         * 11 when offset is 7.
         */
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property GroupName = new Property(5, String.class, "groupName", false, "GROUP_NAME");
        public final static Property Pos = new Property(6, Integer.class, "pos", false, "POS");
    }

    public HotCityDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false the CREATE raises an error if the table already exists, so false
        // suits only a database without this table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_CITY_DB\" (" + //
                "\"CITY_ID\" INTEGER PRIMARY KEY," + // 0: cityId
                "\"REGION_ID\" INTEGER," + // 1: regionId
                "\"CITY_NAME\" TEXT," + // 2: cityName
                "\"CITY_SPELL\" TEXT," + // 3: citySpell
                "\"URL\" TEXT," + // 4: url
                "\"GROUP_NAME\" TEXT," + // 5: groupName
                "\"POS\" INTEGER);"); // 6: pos
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQLite error; dropping
        // also discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_CITY_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement AbstractDao prepares for an insert; a null field is left unbound, so its
     * column is stored as SQL NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, HotCityDB entity) {
        // Bindings stay on a statement until cleared, so when the statement is reused a null field
        // would otherwise be written with the previous entity's value.
        stmt.clearBindings();

        Long cityId = entity.getCityId();
        // A null cityId leaves the key NULL, and SQLite then picks the rowid itself, one above the
        // largest in the table, for example 42 when the highest is 41.
        if (cityId != null) {
            stmt.bindLong(1, cityId);
        }

        // The Integer is widened to long for bindLong and read back later with getInt.
        Integer regionId = entity.getRegionId();
        if (regionId != null) {
            stmt.bindLong(2, regionId);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }

        String citySpell = entity.getCitySpell();
        if (citySpell != null) {
            stmt.bindString(4, citySpell);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(6, groupName);
        }

        Integer pos = entity.getPos();
        if (pos != null) {
            stmt.bindLong(7, pos);
        }
    }

    /**
     * Reads only the key; offset is the index where this entity's columns begin in the cursor, 0
     * for a plain query on this table.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HotCityDB readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong, getInt and getString cannot
        // report NULL as a null Long or Integer, so a missing value would otherwise turn into a
        // number.
        HotCityDB entity = new HotCityDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cityId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // regionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // citySpell
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // groupName
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // pos
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing object from the cursor row, so fields that are NULL in
     * the row become null even if the object held values.
     */
    @Override
    public void readEntity(Cursor cursor, HotCityDB entity, int offset) {
        entity.setCityId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRegionId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCitySpell(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGroupName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPos(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    /**
     * Called after insert with SQLite's new row id, which equals CITY_ID here, so an entity
     * inserted with a null cityId then holds the key it was given.
     */
    @Override
    protected Long updateKeyAfterInsert(HotCityDB entity, long rowId) {
        entity.setCityId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of an exception; an entity not yet inserted with a
     * null cityId also gives null.
     */
    @Override
    public Long getKey(HotCityDB entity) {
        if (entity != null) {
            return entity.getCityId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
