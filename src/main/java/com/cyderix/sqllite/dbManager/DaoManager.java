/*
 * Owns the single greenDAO connection for the app through an eagerly created singleton. Its
 * database helper, DaoMaster and DaoSession are static and built lazily on first use. init must
 * supply a Context before getDaoMaster or getDaoSession first runs, because the helper opens the
 * database file from it. CloseConnection closes the helper and drops the session, and the next
 * getDaoSession then reopens everything.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.cyderix.sqllite.dao.DaoMaster;
import com.cyderix.sqllite.dao.DaoSession;

import de.greenrobot.dao.async.AsyncSession;
import de.greenrobot.dao.query.QueryBuilder;

// 管理类生成一些数据库生成操作
public class DaoManager {
    private static final String TAG = DaoManager.class.getSimpleName();
    /**
     * File name of the SQLite database that the helper opens.
     */
    private static final String DB_NAME = "mydb.sqlite";
    private static DaoMaster.DevOpenHelper helper;
    private static DaoMaster daomaster;
    private static DaoSession daoSession;
    private Context context;

    private static volatile DaoManager manager = new DaoManager();

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return manager;
    }

    public void CloseConnection() {
        CloseHelper();
        ColseDaoSession();
    }

    public void CloseHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
            daomaster = null;
        }
    }

    public void ColseDaoSession() {
        if (daoSession != null) {
            // clear empties the session's identity scope before the reference is dropped.
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * Turns on greenDAO query-builder logging of SQL text and bound values.
     */
    public void SetDebug() {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
    }

    public AsyncSession getAsynDaoSession() {
        if (daoSession == null) {
            if (daomaster == null) {
                daomaster = getDaoMaster();
            }
            daoSession = daomaster.newSession();
        }
        // Each call starts a new AsyncSession over the shared session; operations queued on it run
        // on a background thread.
        return daoSession.startAsyncSession();
    }

    public Context getContext() {
        return context;
    }

    // 判断是否存在数据库，如果没有则创建数据库
    public DaoMaster getDaoMaster() {
        if (daomaster == null) {
            // DevOpenHelper creates the tables for a new file; greenDAO's development helper drops
            // and recreates all tables when the schema version rises.
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            daomaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daomaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daomaster == null) {
                daomaster = getDaoMaster();
            }
            daoSession = daomaster.newSession();
        }
        return daoSession;
    }

    /**
     * Stores the context used when the database is first opened; it has no effect once daomaster
     * exists.
     */
    public void init(Context context) {
        this.context = context;
    }
}
