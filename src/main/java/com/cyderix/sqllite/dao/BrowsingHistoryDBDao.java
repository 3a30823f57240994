/*
 * Maps BrowsingHistoryDB objects to and from rows of a SQLite table through greenDAO's
 * AbstractDao. The column order of Properties is a contract shared by createTable, bindValues,
 * readKey and both readEntity methods. Each ordinal is the column's place in the cursor, and one
 * more than it is its bind index. The key lives in the second column, CAR_ID, which SQLite treats
 * as the row id, so a column change must be made in all these places together.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of BrowsingHistoryDB for table "BROWSING_HISTORY_DB", in the form greenDAO's generator writes.
 * The key is CarId, the identity BrowsingHistoryDBUtils gives a row (one row per car), seen by
 * greenDAO as a Long as its identity scope needs for numeric keys.
 */
public class BrowsingHistoryDBDao extends AbstractDao<BrowsingHistoryDB, Long> {

    public static final String TABLENAME = "BROWSING_HISTORY_DB";

    /**
     * Properties of entity BrowsingHistoryDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, whether it is the key and column
         * name; the ordinal must match the column's place in createTable.
         */
        public final static Property UserId = new Property(0, String.class, "UserId", false, "USER_ID");
        /**
         * The only key property; its Integer value widens to the DAO's Long key in getKey and
         * readKey.
         */
        public final static Property CarId = new Property(1, Integer.class, "CarId", true, "CAR_ID");
        public final static Property CarInfo = new Property(2, String.class, "CarInfo", false, "CAR_INFO");
        public final static Property ClickTime = new Property(3, Long.class, "ClickTime", false, "CLICK_TIME");
        public final static Property CarPriceText = new Property(4, String.class, "CarPriceText", false, "CAR_PRICE_TEXT");
        public final static Property CarSerialImgUrl = new Property(5, String.class, "CarSerialImgUrl", false, "CAR_SERIAL_IMG_URL");
        public final static Property TextBeforeCarPrice = new Property(6, String.class, "TextBeforeCarPrice", false, "TEXT_BEFORE_CAR_PRICE");
    }

    public BrowsingHistoryDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSING_HISTORY_DB\" (" + //
                "\"USER_ID\" TEXT," + // 0: UserId
                "\"CAR_ID\" INTEGER PRIMARY KEY," + // 1: CarId
                "\"CAR_INFO\" TEXT," + // 2: CarInfo
                "\"CLICK_TIME\" INTEGER," + // 3: ClickTime
                "\"CAR_PRICE_TEXT\" TEXT," + // 4: CarPriceText
                "\"CAR_SERIAL_IMG_URL\" TEXT," + // 5: CarSerialImgUrl
                "\"TEXT_BEFORE_CAR_PRICE\" TEXT);"); // 6: TextBeforeCarPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSING_HISTORY_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BrowsingHistoryDB entity) {
        // Bindings are cleared first so that a null field, skipped below, goes in as NULL rather
        // than keeping the value bound for the last entity that used this statement.
        stmt.clearBindings();

        String UserId = entity.getUserId();
        if (UserId != null) {
            // Bind indexes start at 1, so each index is the column's Properties ordinal plus one.
            stmt.bindString(1, UserId);
        }

        Integer CarId = entity.getCarId();
        if (CarId != null) {
            // When CarId is null the column stays NULL, and on insert SQLite picks a new row id
            // for it.
            stmt.bindLong(2, CarId);
        }

        String CarInfo = entity.getCarInfo();
        if (CarInfo != null) {
            stmt.bindString(3, CarInfo);
        }

        Long ClickTime = entity.getClickTime();
        if (ClickTime != null) {
            stmt.bindLong(4, ClickTime);
        }

        String CarPriceText = entity.getCarPriceText();
        if (CarPriceText != null) {
            stmt.bindString(5, CarPriceText);
        }

        String CarSerialImgUrl = entity.getCarSerialImgUrl();
        if (CarSerialImgUrl != null) {
            stmt.bindString(6, CarSerialImgUrl);
        }

        String TextBeforeCarPrice = entity.getTextBeforeCarPrice();
        if (TextBeforeCarPrice != null) {
            stmt.bindString(7, TextBeforeCarPrice);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor; CAR_ID is the second of them.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public BrowsingHistoryDB readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, since getInt and getLong cannot return null for
        // a NULL column.
        BrowsingHistoryDB entity = new BrowsingHistoryDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // UserId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // CarId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CarInfo
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ClickTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CarPriceText
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CarSerialImgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // TextBeforeCarPrice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BrowsingHistoryDB entity, int offset) {
        // Fills an existing entity in place, reading the same columns in the same order as the
        // constructor call above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCarId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCarInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClickTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCarPriceText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCarSerialImgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTextBeforeCarPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected Long updateKeyAfterInsert(BrowsingHistoryDB entity, long rowId) {
        // CAR_ID is the row id, so inserting with CarId 42 gives rowId 42, which is written back
        // to the entity and returned as the key.
        entity.setCarId((int) rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrowsingHistoryDB entity) {
        // An entity that is null or has no CarId yet has no key, so greenDAO gets null.
        if (entity != null && entity.getCarId() != null) {
            return entity.getCarId().longValue();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO run update statements on entities of this table.
        return true;
    }

}
