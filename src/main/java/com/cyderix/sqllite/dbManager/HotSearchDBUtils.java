/*
 * Stores hot search car series in the HotSearchDB table through a lazily created singleton. The
 * insert methods copy a HotSearchBean's series id, name and full spelling into a new entity and
 * insertOrReplace it. The list form does so for each bean in one transaction queued on a greenDAO
 * AsyncSession, so it returns before the rows exist. clear, getData and updateData act on the
 * shared DaoSession directly, and every method prints and swallows exceptions.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.cyderix.newcar.search.bean.HotSearchBean;
import com.cyderix.sqllite.entity.HotSearchDB;

import java.util.List;

public class HotSearchDBUtils extends CommitDBUtils<HotSearchDB> {


    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile HotSearchDBUtils mHotSearchDBUtils = null;

    private HotSearchDBUtils(Context context) {
        super(context);
    }

    public static HotSearchDBUtils getInstance(Context context) {
        if (mHotSearchDBUtils == null) {
            synchronized (HotSearchDBUtils.class) {
                if (mHotSearchDBUtils == null) {
                    // Only the first caller's context reaches the base constructor.
                    mHotSearchDBUtils = new HotSearchDBUtils(context);
                }
            }
        }
        return mHotSearchDBUtils;
    }

    public void clear() {
        try {
            manager.getDaoSession().deleteAll(HotSearchDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<HotSearchDB> getData() {
        List<HotSearchDB> hotSearchDBList = null;
        try {
            // loadAll returns the rows in the DAO's default order; the result stays null if the
            // load throws.
            hotSearchDBList = manager.getDaoSession().loadAll(HotSearchDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hotSearchDBList;
    }

    public void insertData(HotSearchBean hotSearchBean) {
        try {
            // A null bean is skipped silently.
            if (hotSearchBean != null) {
                HotSearchDB hotSearchDB = new HotSearchDB();
                hotSearchDB.setCarSerialID(hotSearchBean.getCarSerialID());
                hotSearchDB.setCarSerialName(hotSearchBean.getCarSerialName());
                hotSearchDB.setCarSerialAllSpell(hotSearchBean.getCarSerialAllSpell());
                manager.getDaoSession().insertOrReplace(hotSearchDB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void insertData(final List<HotSearchBean> hotSearchList) {
        try {
            // The transaction runs later on a background thread, so this try covers only queuing
            // it; null beans in the list are skipped.
            manager.getAsynDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < hotSearchList.size(); i++) {
                        HotSearchBean hotSearchBean = hotSearchList.get(i);
                        if (hotSearchBean != null) {
                            HotSearchDB hotSearchDB = new HotSearchDB();
                            hotSearchDB.setCarSerialID(hotSearchBean.getCarSerialID());
                            hotSearchDB.setCarSerialName(hotSearchBean.getCarSerialName());
                            hotSearchDB.setCarSerialAllSpell(hotSearchBean.getCarSerialAllSpell());
                            manager.getDaoSession().insertOrReplace(hotSearchDB);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateData(HotSearchDB hotSearchDB) {
        try {
            // update writes to the row whose key matches the entity.
            manager.getDaoSession().update(hotSearchDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
