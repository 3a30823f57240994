/*
 * Owns the database schema for all ten greenDAO DAOs. createAllTables and dropAllTables call each
 * DAO's static DDL, and OpenHelper runs createAllTables when Android creates the database file.
 * The constructor registers every DAO class so that its DaoConfig lands in daoConfigMap, which
 * newSession then hands to a DaoSession. A DAO added to the schema must therefore go into the
 * create, drop and register lists alike.
 */
package com.cyderix.sqllite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the app's database (greenDAO, schema version 1): creates and drops the tables of all
 * DAOs, opens the database through its OpenHelper and starts DaoSessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on databases created
     * with a lower version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BrowsingHistoryDBDao.createTable(db, ifNotExists);
        CityListDBDao.createTable(db, ifNotExists);
        ConditionInfoDBDao.createTable(db, ifNotExists);
        HistoryCityDBDao.createTable(db, ifNotExists);
        HistorySearchDBDao.createTable(db, ifNotExists);
        HotCityDBDao.createTable(db, ifNotExists);
        HotSearchDBDao.createTable(db, ifNotExists);
        HttpInformationDBDao.createTable(db, ifNotExists);
        MyCityDBDao.createTable(db, ifNotExists);
        SaleBreadDBDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        BrowsingHistoryDBDao.dropTable(db, ifExists);
        CityListDBDao.dropTable(db, ifExists);
        ConditionInfoDBDao.dropTable(db, ifExists);
        HistoryCityDBDao.dropTable(db, ifExists);
        HistorySearchDBDao.dropTable(db, ifExists);
        HotCityDBDao.dropTable(db, ifExists);
        HotSearchDBDao.dropTable(db, ifExists);
        HttpInformationDBDao.dropTable(db, ifExists);
        MyCityDBDao.dropTable(db, ifExists);
        SaleBreadDBDao.dropTable(db, ifExists);
    }

    /**
     * Leaves onUpgrade unimplemented, so each concrete helper decides how to migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough here because onCreate runs only on a database with no tables yet; an
            // existing table would make the CREATE fail.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true lets the drop succeed even if some table is missing. onCreate then
            // rebuilds an empty schema, so every stored row is lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the DaoConfig that DaoSession later looks up by class; a DAO
        // left out here makes that lookup return null.
        registerDaoClass(BrowsingHistoryDBDao.class);
        registerDaoClass(CityListDBDao.class);
        registerDaoClass(ConditionInfoDBDao.class);
        registerDaoClass(HistoryCityDBDao.class);
        registerDaoClass(HistorySearchDBDao.class);
        registerDaoClass(HotCityDBDao.class);
        registerDaoClass(HotSearchDBDao.class);
        registerDaoClass(HttpInformationDBDao.class);
        registerDaoClass(MyCityDBDao.class);
        registerDaoClass(SaleBreadDBDao.class);
    }

    public DaoSession newSession() {
        // The Session scope caches loaded entities by key within the session, so loading the same
        // key twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
