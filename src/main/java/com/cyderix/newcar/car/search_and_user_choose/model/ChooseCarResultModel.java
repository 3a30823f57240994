/*
 * Singleton store for the car-selection screen. It keeps the chosen filter values, the last
 * response and a result list that grows page by page. Filter choices arrive through addBaseMap and
 * addMap, keyed by the filter id as a decimal string. addMap also copies the latest base choice
 * into the request map, which getBaseGsonMap turns into JSON. setChooseCarResultList appends a
 * page and records its size in updateSize, and the clear methods reset both.
 */
package com.cyderix.newcar.car.search_and_user_choose.model;

import com.google.gson.Gson;
import com.cyderix.newcar.car.search_and_user_choose.data.ChooseCarResult;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 选车结果的Model单例
 *
 */
public class ChooseCarResultModel
{
    private Map<String, Integer> chooseCarResultIBaseMap;

    private ChooseCarResult chooseCarResult;

    private Map<String, Integer> chooseCarResultmap;

    private List<ChooseCarResult.SelectTitleCar> chooseCarResultList;

    /**
     * Last pair passed to addBaseMap. It is recorded even when the key is 0 or the value is -1,
     * and addMap reads it.
     */
    private int baseKey;

    private int baseValue;

    private int updateSize = 0;

    private static ChooseCarResultModel instance = new ChooseCarResultModel();

    public static ChooseCarResultModel getInstance()
    {
        return instance;
    }

    public ChooseCarResultModel()
    {
        chooseCarResultmap = new Hashtable<>();
        chooseCarResultIBaseMap = new Hashtable<>();
        chooseCarResult = new ChooseCarResult();
        chooseCarResultList = new ArrayList<>();
    }

    /**
     * Key 0 is ignored and value -1 deletes the entry: addBaseMap(3, 2) stores "3"->2, and
     * addBaseMap(3, -1) removes it.
     */
    public void addBaseMap(int key, int value)
    {
        baseKey = key;
        baseValue = value;
        if (key != 0)
        {
            if (value == -1)
            {
                chooseCarResultIBaseMap.remove(key + "");
            }
            else
            {
                chooseCarResultIBaseMap.put(key + "", value);

            }
        }
    }

    public void addMap(int key, int value)
    {
        if (key != 0)
        {
            if (value == -1)
            {
                chooseCarResultmap.remove(key + "");
            }
            else
            {
                // The latest base pair is copied only while the base map still holds its key.
                // After addBaseMap(3, 2), addMap(5, 1) gives {"3":2, "5":1}; after addBaseMap(3,
                // -1) the copy is skipped.
                if (chooseCarResultIBaseMap.containsKey(baseKey + ""))
                {
                    chooseCarResultmap.put(baseKey + "", baseValue);
                }
                chooseCarResultmap.put(key + "", value);
            }
        }
    }

    public void clearChooseCarResult()
    {
        chooseCarResultmap.clear();
        chooseCarResultIBaseMap.clear();
        chooseCarResultList.clear();
        updateSize = 0;
    }

    public void clearChooseCarResultList()
    {
        updateSize = 0;
        chooseCarResultList.clear();
    }

    /**
     * Serialises only chooseCarResultmap, so base choices reach the JSON only through the copy
     * made in addMap.
     */
    public String getBaseGsonMap()
    {
        Gson gson = new Gson();
        return gson.toJson(chooseCarResultmap);
    }

    public ChooseCarResult getChooseCarResult()
    {
        return chooseCarResult;
    }

    public Map<String, Integer> getChooseCarResultIBaseMap()
    {
        return chooseCarResultIBaseMap;
    }

    public List<ChooseCarResult.SelectTitleCar> getChooseCarResultList()
    {
        return chooseCarResultList;
    }

    public Map<String, Integer> getChooseCarResultmap()
    {
        return chooseCarResultmap;
    }

    public int getUpdateSize()
    {
        return updateSize;
    }

    public void setChooseCarResult(ChooseCarResult chooseCarResult)
    {
        this.chooseCarResult = chooseCarResult;
    }

    public void setChooseCarResultIBaseMap(Map<String, Integer> chooseCarResultIBaseMap)
    {
        this.chooseCarResultIBaseMap = chooseCarResultIBaseMap;
    }

    /**
     * Appends rather than replaces, and calls size() on the argument, so it must not be null. With
     * 20 rows held and a page of 10, the list grows to 30 and updateSize becomes 10.
     */
    public void setChooseCarResultList(List<ChooseCarResult.SelectTitleCar> chooseCarResultList)
    {
        updateSize = chooseCarResultList.size();
        this.chooseCarResultList.addAll(chooseCarResultList);
    }

    public void setChooseCarResultmap(Map<String, Integer> chooseCarResultmap)
    {
        this.chooseCarResultmap = chooseCarResultmap;
    }

    public void setUpdateSize(int updateSize)
    {
        this.updateSize = updateSize;
    }
}
