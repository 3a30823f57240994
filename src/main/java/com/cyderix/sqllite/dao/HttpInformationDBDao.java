/*
 * Writes HttpInformationDB objects to a thirteen-column SQLite table through greenDAO's
 * AbstractDao and reads them back. Each row holds request and response details: URL, method, type,
 * headers, cookie, bodies, status code, error text, domain address, a date string and a finish
 * time. AbstractDao calls bindValues for inserts and the readEntity methods for query results.
 * Column order is kept in four places that must agree: the Properties ordinals, the CREATE column
 * list, the bind indexes (ordinal plus one) and the cursor reads (offset plus ordinal). The key
 * type is Void, so readKey, getKey and updateKeyAfterInsert always return null and no Java value
 * identifies a row.
 */
package com.cyderix.sqllite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyderix.sqllite.entity.HttpInformationDB;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO of HttpInformationDB for table "HTTP_INFORMATION_DB", in the form greenDAO's generator writes.
 * The entity has no primary key: rows are inserted, queried and deleted all together, while
 * delete or update of one entity fails, as greenDAO needs a single-column key for them.
 */
public class HttpInformationDBDao extends AbstractDao<HttpInformationDB, Void> {

    public static final String TABLENAME = "HTTP_INFORMATION_DB";

    /**
     * Properties of entity HttpInformationDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every constant passes false as the primary-key flag, which matches the Void key type of
         * this DAO.
         */
        public final static Property Current_date = new Property(0, String.class, "current_date", false, "CURRENT_DATE");
        public final static Property Domain_ip = new Property(1, String.class, "domain_ip", false, "DOMAIN_IP");
        public final static Property Request_body = new Property(2, String.class, "request_body", false, "REQUEST_BODY");
        public final static Property Request_cookie = new Property(3, String.class, "request_cookie", false, "REQUEST_COOKIE");
        public final static Property Request_error = new Property(4, String.class, "request_error", false, "REQUEST_ERROR");
        /**
         * request_finish_time is the only Long field and response_code the only Integer; the other
         * eleven columns hold TEXT.
         */
        public final static Property Request_finish_time = new Property(5, Long.class, "request_finish_time", false, "REQUEST_FINISH_TIME");
        public final static Property Request_header = new Property(6, String.class, "request_header", false, "REQUEST_HEADER");
        public final static Property Request_method = new Property(7, String.class, "request_method", false, "REQUEST_METHOD");
        public final static Property Request_type = new Property(8, String.class, "request_type", false, "REQUEST_TYPE");
        public final static Property Request_url = new Property(9, String.class, "request_url", false, "REQUEST_URL");
        public final static Property Response_body = new Property(10, String.class, "response_body", false, "RESPONSE_BODY");
        public final static Property Response_code = new Property(11, Integer.class, "response_code", false, "RESPONSE_CODE");
        public final static Property Response_header = new Property(12, String.class, "response_header", false, "RESPONSE_HEADER");
    }

    /**
     * Passes both arguments on to AbstractDao, which takes the table setup from config.
     */
    public HttpInformationDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without IF NOT EXISTS, creating the table when it already exists raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Names are quoted, so CURRENT_DATE is read as a column name; left unquoted, SQLite reads
        // it as its keyword for the current date, so hand-written SQL against this table must
        // quote it too.
        db.execSQL("CREATE TABLE " + constraint + "\"HTTP_INFORMATION_DB\" (" + //
                "\"CURRENT_DATE\" TEXT," + // 0: current_date
                "\"DOMAIN_IP\" TEXT," + // 1: domain_ip
                "\"REQUEST_BODY\" TEXT," + // 2: request_body
                "\"REQUEST_COOKIE\" TEXT," + // 3: request_cookie
                "\"REQUEST_ERROR\" TEXT," + // 4: request_error
                "\"REQUEST_FINISH_TIME\" INTEGER," + // 5: request_finish_time
                "\"REQUEST_HEADER\" TEXT," + // 6: request_header
                "\"REQUEST_METHOD\" TEXT," + // 7: request_method
                "\"REQUEST_TYPE\" TEXT," + // 8: request_type
                "\"REQUEST_URL\" TEXT," + // 9: request_url
                "\"RESPONSE_BODY\" TEXT," + // 10: response_body
                "\"RESPONSE_CODE\" INTEGER," + // 11: response_code
                "\"RESPONSE_HEADER\" TEXT);"); // 12: response_header
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping removes every stored record; without IF EXISTS a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HTTP_INFORMATION_DB\"";
        db.execSQL(sql);
    }

    /**
     * Each non-null getter result is bound at its ordinal plus one, and a null leaves its slot
     * unbound so that column gets NULL.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, HttpInformationDB entity) {
        // The compiled insert statement keeps its old bindings, so without clearing, a null field
        // would inherit the previous record's value.
        stmt.clearBindings();

        String current_date = entity.getCurrent_date();
        if (current_date != null) {
            stmt.bindString(1, current_date);
        }

        String domain_ip = entity.getDomain_ip();
        if (domain_ip != null) {
            stmt.bindString(2, domain_ip);
        }

        String request_body = entity.getRequest_body();
        if (request_body != null) {
            stmt.bindString(3, request_body);
        }

        String request_cookie = entity.getRequest_cookie();
        if (request_cookie != null) {
            stmt.bindString(4, request_cookie);
        }

        String request_error = entity.getRequest_error();
        if (request_error != null) {
            stmt.bindString(5, request_error);
        }

        // A null finish time is left unbound and stored as NULL, not 0, and isNull in readEntity
        // turns it back into null.
        Long request_finish_time = entity.getRequest_finish_time();
        if (request_finish_time != null) {
            stmt.bindLong(6, request_finish_time);
        }

        String request_header = entity.getRequest_header();
        if (request_header != null) {
            stmt.bindString(7, request_header);
        }

        String request_method = entity.getRequest_method();
        if (request_method != null) {
            stmt.bindString(8, request_method);
        }

        String request_type = entity.getRequest_type();
        if (request_type != null) {
            stmt.bindString(9, request_type);
        }

        // Bound at 10 because request_url has ordinal 9: bind indexes count from 1 while ordinals
        // count from 0.
        String request_url = entity.getRequest_url();
        if (request_url != null) {
            stmt.bindString(10, request_url);
        }

        String response_body = entity.getResponse_body();
        if (response_body != null) {
            stmt.bindString(11, response_body);
        }

        // The Integer code widens to long for binding, and readEntity reads it back with getInt,
        // which holds because only int values are written here.
        Integer response_code = entity.getResponse_code();
        if (response_code != null) {
            stmt.bindLong(12, response_code);
        }

        // Slot 13 is the last one and matches the thirteen columns of the CREATE statement.
        String response_header = entity.getResponse_header();
        if (response_header != null) {
            stmt.bindString(13, response_header);
        }
    }

    /**
     * No column is a key, so the result is null for every row whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new object from thirteen consecutive columns starting at offset. With offset 5,
     * response_header is read from column 17.
     */
    @Override
    public HttpInformationDB readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull so SQL NULL becomes a null field; for the Long and
        // Integer fields the getters alone could not return null.
        HttpInformationDB entity = new HttpInformationDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // current_date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // domain_ip
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // request_body
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // request_cookie
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // request_error
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // request_finish_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // request_header
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // request_method
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // request_type
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // request_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // response_body
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // response_code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // response_header
        );
        return entity;
    }

    /**
     * Refills an existing object from the row, overwriting all thirteen fields; columns that are
     * NULL become null.
     */
    @Override
    public void readEntity(Cursor cursor, HttpInformationDB entity, int offset) {
        entity.setCurrent_date(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDomain_ip(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRequest_body(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequest_cookie(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRequest_error(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Uses the same offset + 5 position as the constructor form above; both readEntity methods
        // must list columns in the same order.
        entity.setRequest_finish_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRequest_header(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRequest_method(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRequest_type(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRequest_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResponse_body(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResponse_code(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setResponse_header(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * The insert's rowId is discarded, so the object keeps no reference to the row it became.
     */
    @Override
    protected Void updateKeyAfterInsert(HttpInformationDB entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null even for a stored entity, so greenDAO has no value by which to find that
     * entity's row.
     */
    @Override
    public Void getKey(HttpInformationDB entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
