/*
 * Keeps the user's chosen city as a MyCityDB row and converts between CityList.City and MyCityDB
 * by serializing one to JSON with Gson and parsing it as the other. Because of this, only fields
 * whose names match in both classes carry over. getDate reads the stored rows back and returns the
 * first one.
 */
package com.cyderix.sqllite.dbManager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.newcar.city.data.CityList;
import com.cyderix.sqllite.entity.MyCityDB;

import java.util.List;

public class MyCityDBUtils extends CommitDBUtils<MyCityDB> {

    private final static long KEY = 1;

    public MyCityDBUtils(Context context) {
        super(context);
    }

    public void deleteDate() {
        this.deleteAll();
    }

    /**
     * Turns the stored rows into CityList.City objects through a JSON round trip and returns the
     * first. When the result is null or empty, it returns a new City with default fields, so the
     * method never returns null.
     */
    public CityList.City getDate() {
        Gson gson = new Gson();
        String listToJson = gson.toJson(ListAll());
        List<CityList.City> citys = gson.fromJson(listToJson, new TypeToken<List<CityList.City>>() {
        }.getType());
        CityList.City city = null;
        if (citys != null && citys.size() != 0) {
            city = citys.get(0);
        } else {
            city = new CityList.City();
        }
        return city;
    }

    /**
     * Copies the City into a MyCityDB by matching field names through JSON; fields with no
     * counterpart in MyCityDB are dropped before the insert.
     */
    public void insertDate(CityList.City city) {
        Gson gson = new Gson();
        MyCityDB myCityDB = gson.fromJson(gson.toJson(city), new TypeToken<MyCityDB>() {
        }.getType());

        this.insertStudent(myCityDB);
    }


}
