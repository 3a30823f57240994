/*
 * Caches the SaleBread brand entries of a HomeCondition in the SaleBreadDB table. insertDate
 * copies each bean's brand name, brand id and logo URL into a row numbered by its list position.
 * getDate returns new beans built from those three fields, sorted by that position. Both
 * directions copy field by field, so no other bean data is stored.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.google.gson.Gson;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.sqllite.dao.SaleBreadDBDao;
import com.cyderix.sqllite.entity.SaleBreadDB;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class HomeSaleBreadDBUtils extends CommitDBUtils<SaleBreadDB>{
    private static final int KEY = 1;

    public HomeSaleBreadDBUtils(Context context) {
        super(context);
    }

    public void deleteDate(){
        deleteAll();
    }

    /**
     * Rows come back in Pos order, so the beans match the order they had when inserted; an empty
     * table yields an empty list.
     */
    public List<HomeCondition.SaleBreadBean> getDate(){
        List<HomeCondition.SaleBreadBean> beanList=new ArrayList<>();
        List<SaleBreadDB> dbListDBs=manager.getDaoSession().getSaleBreadDBDao().queryBuilder().orderAsc(SaleBreadDBDao.Properties.Pos).list();
        ListIterator<SaleBreadDB> listIterator=dbListDBs.listIterator();
        while(listIterator.hasNext()){
            SaleBreadDB conditionInfoDB=listIterator.next();
            HomeCondition.SaleBreadBean conditionInfoBean=new HomeCondition.SaleBreadBean();
            conditionInfoBean.setLogoUrl(conditionInfoDB.getLogoUrl());
            conditionInfoBean.setMasterBrandName(conditionInfoDB.getMasterBrandName());
            conditionInfoBean.setMasterBrandId(conditionInfoDB.getMasterBrandId());
            beanList.add(conditionInfoBean);
        }
        return beanList;
    }

    public void insertDate(HomeCondition homeCondition){
        Gson gson=new Gson();
        List<SaleBreadDB> dbListDBs=new ArrayList<>();
        // getSaleBread must return a non-null list; an empty one stores nothing.
        ListIterator<HomeCondition.SaleBreadBean> listIterator= homeCondition.getSaleBread().listIterator();
        int i =0;
        while (listIterator.hasNext()){
            HomeCondition.SaleBreadBean bean=listIterator.next();
            SaleBreadDB conditionInfoDB=new SaleBreadDB();
            conditionInfoDB.setMasterBrandName(bean.getMasterBrandName());
            conditionInfoDB.setMasterBrandId(bean.getMasterBrandId());
            conditionInfoDB.setLogoUrl(bean.getLogoUrl());
            // Pos is the index in the input list, e.g. the fifth brand gets 4.
            conditionInfoDB.setPos(i);
            dbListDBs.add(conditionInfoDB);
            i++;
        }
        // Insertion runs in one transaction and replaces rows that share a key; call deleteDate
        // first to drop brands absent from the new list.
        insertMultStudent(dbListDBs);
    }

}
