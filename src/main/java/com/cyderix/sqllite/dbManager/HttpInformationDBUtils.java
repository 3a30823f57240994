/*
 * Stores and reads captured HTTP request records in a local database, using the inherited insert
 * helper and the DAO session reached through `manager`. One shared instance is created lazily with
 * double-checked locking and then reused. Every method wraps its database call in a try/catch that
 * only prints the stack trace, so callers get false, null, an empty list or no effect instead of
 * an exception. Each query sorts its rows by the Current_date property in descending order.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.cyderix.sqllite.dao.HttpInformationDBDao;
import com.cyderix.sqllite.entity.HttpInformationDB;

import java.util.ArrayList;
import java.util.List;

public class HttpInformationDBUtils extends CommitDBUtils<HttpInformationDB> {
    /**
     * The field must be volatile for the double-checked locking in getInstance to work: without
     * it, another thread could see a non-null reference to an object whose constructor has not
     * finished.
     */
    private volatile static HttpInformationDBUtils mInstance;

    private HttpInformationDBUtils(Context context) {
        super(context);
    }

    /**
     * Only the context from the first successful call is kept; contexts passed on later calls are
     * ignored, because the existing instance is returned unchanged.
     */
    public static HttpInformationDBUtils getInstance(Context context) {

        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both passed the first check from each building an
        // instance.
        if (mInstance == null) {

            synchronized (HttpInformationDBUtils.class) {

                if (mInstance == null) {

                    mInstance = new HttpInformationDBUtils(context);

                }

            }

        }

        return mInstance;
    }


    /**
     * Delegates to the inherited insertStudent and returns its result; if that call throws, the
     * exception is swallowed and false is returned.
     */
    public boolean insertData(HttpInformationDB httpInformation) {
        boolean insertStudent = false;

        try {
            insertStudent = this.insertStudent(httpInformation);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insertStudent;
    }

    /**
     * Unlike the filtered queries below, this starts from null, so a failed query returns null
     * rather than an empty list, and callers must check for it.
     */
    public List<HttpInformationDB> queryAll() {
        List<HttpInformationDB> httpInformationDBs = null;
        try {
            httpInformationDBs = manager.getDaoSession().getHttpInformationDBDao().queryBuilder().orderDesc(HttpInformationDBDao.Properties.Current_date).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpInformationDBs;
    }

    /**
     * Keeps rows whose finish time is greater than or equal to the bound. For example, a bound of
     * 500 keeps 500 and 800 but drops 499. On failure the empty list created above is returned.
     */
    public List<HttpInformationDB> queryByTimeConsuming(double request_finish_time) {
        List<HttpInformationDB> httpInformationDBs = new ArrayList<>();
        try {
            httpInformationDBs = manager.getDaoSession().getHttpInformationDBDao().queryBuilder().where(HttpInformationDBDao.Properties.Request_finish_time.ge(request_finish_time)).orderDesc(HttpInformationDBDao.Properties.Current_date).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpInformationDBs;
    }

    /**
     * Uses an SQL BETWEEN, which includes both ends. For example, 100 and 500 keep rows with
     * finish times 100, 300 and 500. If the first bound is greater than the second, no rows match.
     */
    public List<HttpInformationDB> queryByTimeConsuming(double request_finish_time, double end_finish_time) {
        List<HttpInformationDB> httpInformationDBs = new ArrayList<>();
        try {
            httpInformationDBs = manager.getDaoSession().getHttpInformationDBDao().queryBuilder().where(HttpInformationDBDao.Properties.Request_finish_time.between(request_finish_time, end_finish_time)).orderDesc(HttpInformationDBDao.Properties.Current_date).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpInformationDBs;
    }


    /**
     * The status-code range includes both ends, so 200 and 299 select every 2xx response. Rows
     * whose response code is null never match, because a BETWEEN against null is not true in SQL.
     */
    public List<HttpInformationDB> queryByresponseCode(int response_code,int end) {
        List<HttpInformationDB> httpInformationDBs = new ArrayList<>();
        try {
            httpInformationDBs = manager.getDaoSession().getHttpInformationDBDao().queryBuilder().where(HttpInformationDBDao.Properties.Response_code.between(response_code,end)).orderDesc(HttpInformationDBDao.Properties.Current_date).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpInformationDBs;
    }


    /**
     * Deletes every stored request record; a failure leaves the table as it was, with only a
     * printed stack trace.
     */
    public void removeAll() {
        try {
            manager.getDaoSession().getHttpInformationDBDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
