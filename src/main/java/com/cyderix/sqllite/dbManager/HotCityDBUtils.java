/*
 * Stores the hot city list in the HotCityDB table in its original order. insertDate turns each
 * city into a row through a Gson JSON round trip that copies same-named fields, and sets Pos to
 * its index. getDate reads the rows ordered by Pos and converts the list back to cities the same
 * way.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.sqllite.dao.HotCityDBDao;
import com.cyderix.sqllite.entity.HotCityDB;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class HotCityDBUtils extends CommitDBUtils<HotCityDB>{
    private static final int KEY = 1;

    public HotCityDBUtils(Context context) {
        super(context);
    }

    /**
     * Empties the table; needed before insertDate when the new list should fully replace the old
     * one.
     */
    public void deleteDate(){
        deleteAll();
    }

    public List<CityList.City> getDate(){
        Gson gson=new Gson();
        List<HotCityDB> listDBs=manager.getDaoSession().getHotCityDBDao().queryBuilder().orderAsc(HotCityDBDao.Properties.Pos).list();
        String json = gson.toJson(listDBs);
        // If the table is empty the JSON is an empty array, and the result is an empty list.
        List<CityList.City> list=gson.fromJson(json,new TypeToken<List<CityList.City>>(){}.getType());
        return list;
    }

    public void insertDate(List<CityList.City> list){
        Gson gson=new Gson();
        List<HotCityDB> listDB=new ArrayList<>();
        ListIterator<CityList.City> listIterator=list.listIterator();
        int i=0;
        while(listIterator.hasNext()){
            String json=gson.toJson(listIterator.next());
            HotCityDB listDB1=gson.fromJson(json,new TypeToken<HotCityDB>(){}.getType());
            listDB1.setPos(i);
            listDB.add(listDB1);
            i++;
        }
        insertMultStudent(listDB);
    }

}
