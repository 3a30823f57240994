/*
 * Caches the condition modules of a HomeCondition in the ConditionInfoDB table. insertDate copies
 * each module's id and name into a row, stores its term list as a Gson JSON string and numbers
 * rows by list position. getDate reads the rows sorted by that position and rebuilds each bean,
 * parsing the JSON back into a list of TermListBean. Only these three fields survive the round
 * trip.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.sqllite.dao.ConditionInfoDBDao;
import com.cyderix.sqllite.entity.ConditionInfoDB;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class HomeConditionDBUtils extends CommitDBUtils<ConditionInfoDB>{
    private static final int KEY = 1;
    public HomeConditionDBUtils(Context context) {
        super(context);
    }

    public void deleteDate(){
        deleteAll();
    }

    /**
     * Returns an empty list when the table has no rows.
     */
    public List<HomeCondition.ConditionInfoBean> getDate(){
        Gson gson=new Gson();
        List<HomeCondition.ConditionInfoBean> beanList=new ArrayList<>();
        List<ConditionInfoDB> dbListDBs=manager.getDaoSession().getConditionInfoDBDao().queryBuilder().orderAsc(ConditionInfoDBDao.Properties.Pos).list();
        int i=0;
        ListIterator<ConditionInfoDB> listIterator=dbListDBs.listIterator();
        while(listIterator.hasNext()){
            ConditionInfoDB conditionInfoDB=listIterator.next();
            HomeCondition.ConditionInfoBean conditionInfoBean=new HomeCondition.ConditionInfoBean();
            conditionInfoBean.setModuleId(conditionInfoDB.getModuleId());
            conditionInfoBean.setModuleName(conditionInfoDB.getModuleName());
            // Parses the JSON text written by insertDate; a null term list was stored by Gson as
            // the text null, which parses back to null.
            conditionInfoBean.setTermList(gson.fromJson(conditionInfoDB.getTermList(),new TypeToken<List<HomeCondition.ConditionInfoBean.TermListBean>>(){}.getType()));
            beanList.add(conditionInfoBean);
            i++;
        }
       return beanList;
    }

    public void insertDate(HomeCondition homeCondition){
        Gson gson=new Gson();
        List<ConditionInfoDB> dbListDBs=new ArrayList<>();
        // homeCondition and its condition list must be non-null, or listIterator throws.
        ListIterator<HomeCondition.ConditionInfoBean> listIterator= homeCondition.getConditionInfo().listIterator();
        int i =0;
        while (listIterator.hasNext()){
            HomeCondition.ConditionInfoBean bean=listIterator.next();
            ConditionInfoDB conditionInfoDB=new ConditionInfoDB();
            conditionInfoDB.setModuleId(bean.getModuleId());
            conditionInfoDB.setModuleName(bean.getModuleName());
            conditionInfoDB.setTermList(gson.toJson(bean.getTermList()));
            // Pos is the module's index in the input list, e.g. the first module gets 0, and is
            // the sort key getDate uses.
            conditionInfoDB.setPos(i);
            dbListDBs.add(conditionInfoDB);
            i++;
        }
        // Rows are added or replaced in one transaction; existing rows not in this list stay
        // unless deleteDate ran first.
        insertMultStudent(dbListDBs);
    }

}
