/*
 * Records and reads each user's car browsing history in the shared greenDAO database. insertData
 * stamps a record with the current user id and the click time. Inside one transaction it removes
 * an earlier row for the same user and car, then inserts the new one, so a revisited car moves to
 * the newest position. queryBrowsingHistory returns a user's rows newest first, capped at ten.
 * getInstance returns a lazily created shared instance, though the constructor is public too.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.cyderix.newcar.module.user.user_personal_info.model.UserModel;
import com.cyderix.sqllite.dao.BrowsingHistoryDBDao;
import com.cyderix.sqllite.entity.BrowsingHistoryDB;

import java.util.List;

public class BrowsingHistoryDBUtils extends CommitDBUtils<BrowsingHistoryDB> {
    /**
     * Holds the instance built by getInstance; volatile so the double-checked locking publishes a
     * fully constructed object to other threads.
     */
    private static volatile BrowsingHistoryDBUtils mBrowsingHistoryDBUtils = null;

    public BrowsingHistoryDBUtils(Context context) {
        super(context);
    }

    public static BrowsingHistoryDBUtils getInstance(Context context) {
        if (mBrowsingHistoryDBUtils == null) {
            synchronized (BrowsingHistoryDBUtils.class) {
                if (mBrowsingHistoryDBUtils == null) {
                    // Only the first caller's context reaches the base constructor; contexts
                    // passed on later calls are ignored.
                    mBrowsingHistoryDBUtils = new BrowsingHistoryDBUtils(context);
                }
            }
        }
        return mBrowsingHistoryDBUtils;

    }

    public void insertData(int carId, String carInfo, String carPriceText, String carSerialImgUrl) {
        final BrowsingHistoryDB browsingHistoryDB = new BrowsingHistoryDB();
        browsingHistoryDB.setUserId(UserModel.getInstance().readUserId());
        browsingHistoryDB.setCarId(carId);
        browsingHistoryDB.setCarInfo(carInfo);
        browsingHistoryDB.setCarPriceText(carPriceText);
        // Click time in epoch milliseconds is the sort key that queryBrowsingHistory orders by.
        browsingHistoryDB.setClickTime(System.currentTimeMillis());
        browsingHistoryDB.setCarSerialImgUrl(carSerialImgUrl);
        try {
            manager.getDaoSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    List<BrowsingHistoryDB> browsingHistoryDBList = manager.getDaoSession().getBrowsingHistoryDBDao().queryBuilder()
                            .where(BrowsingHistoryDBDao.Properties.UserId.eq(browsingHistoryDB.getUserId()))
                            .where(BrowsingHistoryDBDao.Properties.CarId.eq(browsingHistoryDB.getCarId())).list();
                    // Only the first matching row is deleted, and the delete and insert run in the
                    // same transaction, so an exception rolls both steps back.
                    if (browsingHistoryDBList.size() > 0) {
                        manager.getDaoSession().getBrowsingHistoryDBDao().delete(browsingHistoryDBList.get(0));
                        manager.getDaoSession().getBrowsingHistoryDBDao().insertOrReplace(browsingHistoryDB);
                    } else {
                        manager.getDaoSession().getBrowsingHistoryDBDao().insertOrReplace(browsingHistoryDB);
                    }
                }
            });
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal that nothing was stored.
            e.printStackTrace();
        }
    }

    public List<BrowsingHistoryDB> queryBrowsingHistory(String userId) {
        List<BrowsingHistoryDB> browsingHistoryDBList = manager.getDaoSession().getBrowsingHistoryDBDao().queryBuilder()
                .where(BrowsingHistoryDBDao.Properties.UserId.eq(userId))
                .orderDesc(BrowsingHistoryDBDao.Properties.ClickTime).list();
        // With ten or more rows only the first ten, the newest, are kept; for example 14 rows give
        // indices 0 to 9 from subList(0, 10), a view over the freshly queried list.
        if (browsingHistoryDBList.size() > 9) {
            browsingHistoryDBList = manager.getDaoSession().getBrowsingHistoryDBDao().queryBuilder()
                    .where(BrowsingHistoryDBDao.Properties.UserId.eq(userId))
                    .orderDesc(BrowsingHistoryDBDao.Properties.ClickTime).list().subList(0, 10);
        }
        return browsingHistoryDBList;
    }
}
