/*
 * Generic base for the table helpers: each subclass fixes T to an entity class. The methods here
 * run load, insert, update and delete for that class through the one DaoSession owned by the
 * DaoManager singleton.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public class CommitDBUtils<T> {
    protected DaoManager manager;

    /**
     * The first helper created supplies the context that DaoManager uses to open the database;
     * later contexts are not stored.
     */
    public CommitDBUtils(Context context) {
        manager = DaoManager.getInstance();
        if (manager.getContext() == null) {
            manager.init(context);
        }
    }

    public List<T> ListAll() {
        return manager.getDaoSession().loadAll(getTClass());
    }

    public T ListOneStudent(long ids) {
        return manager.getDaoSession().load(getTClass(), ids);
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        manager.getDaoSession().deleteAll(getTClass());
    }

    /**
     * 删除数据
     */
    public boolean deleteStudent(T student) {
        try {
            manager.getDaoSession().delete(student);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads T from the subclass's declared superclass, e.g. CityListDBUtils extends
     * CommitDBUtils<CityListDB> yields CityListDB; this works only on a subclass that names a
     * concrete type argument.
     */
    public Class<T> getTClass() {
        Class<T> tClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return tClass;
    }

    /**
     * 插入多条数据
     */
    public boolean insertMultStudent(final List<T> entities) {
        // All rows are written in one transaction, and insertOrReplace overwrites rows whose key
        // already exists. The return value reports whether runInTx threw.
        try {
            manager.getDaoSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (T entity : entities) {
                        manager.getDaoSession().insertOrReplace(entity);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 插入单条数据
     */
    public boolean insertStudent(T student) {
        // greenDAO's insert returns the new row id; comparing it with -1 turns that into a success
        // flag.
        return manager.getDaoSession().insert(student) != -1;
    }

    /**
     * 修改数据
     */
    public boolean updateStudent(T student) {
        try {
            manager.getDaoSession().update(student);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
