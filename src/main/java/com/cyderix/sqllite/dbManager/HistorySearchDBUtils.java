/*
 * Stores search history entries for car series in the HistorySearchDB table through a lazily
 * created singleton. Single inserts, updates and deletes go straight to the shared DaoSession.
 * asynInsertData and the list form of insertData queue their work on a greenDAO AsyncSession, so
 * they return before the rows are written. getData lists entries by descending id, and every
 * method prints and swallows exceptions.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.cyderix.sqllite.dao.HistorySearchDBDao;
import com.cyderix.sqllite.entity.HistorySearchDB;

import java.util.List;

public class HistorySearchDBUtils extends CommitDBUtils<HistorySearchDB> {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HistorySearchDBUtils mHistorySearchDBUtils = null;

    private HistorySearchDBUtils(Context context) {
        super(context);
    }

    public static HistorySearchDBUtils getInstance(Context context) {
        if (mHistorySearchDBUtils == null) {
            synchronized (HistorySearchDBUtils.class) {
                if (mHistorySearchDBUtils == null) {
                    mHistorySearchDBUtils = new HistorySearchDBUtils(context);
                }
            }
        }
        return mHistorySearchDBUtils;
    }

    public void asynInsertData(final HistorySearchDB historySearchDB) {
        try {
            // runInTx on the async session queues the runnable for a background thread; the
            // surrounding try only sees failures to queue it, not failures inside the transaction.
            manager.getAsynDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    List<HistorySearchDB> historySearchList = manager.getDaoSession().getHistorySearchDBDao().queryBuilder().where(HistorySearchDBDao.Properties.SerialId.eq(historySearchDB.getSerialId())).list();
                    // The entry is inserted only when no row has the same SerialId, so repeating a
                    // search adds no second row.
                    if (historySearchList != null && historySearchList.size() == 0)
                        manager.getDaoSession().insertOrReplace(historySearchDB);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        try {
            manager.getDaoSession().deleteAll(HistorySearchDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<HistorySearchDB> getData() {
        List<HistorySearchDB> historySearchList = null;
        try {
            // Descending Id puts the highest id first; an empty table gives an empty list, and a
            // thrown query leaves the result null.
            historySearchList = manager.getDaoSession().getHistorySearchDBDao().queryBuilder().orderDesc(HistorySearchDBDao.Properties.Id).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historySearchList;
    }

    public void insertData(HistorySearchDB historySearchDB) {
        try {
            // Runs synchronously and skips the SerialId check; insertOrReplace overwrites any row
            // with the same key.
            manager.getDaoSession().insertOrReplace(historySearchDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertData(final List<HistorySearchDB> historySearchDBList) {
        try {
            // The rows are written later on a background thread in one transaction, with no
            // duplicate check.
            manager.getAsynDaoSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (int i = 0; i < historySearchDBList.size(); i++) {
                        manager.getDaoSession().insertOrReplace(historySearchDBList.get(i));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(HistorySearchDB historySearchDB) {
        try {
            manager.getDaoSession().update(historySearchDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
