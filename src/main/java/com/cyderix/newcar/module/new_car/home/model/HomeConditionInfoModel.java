/*
 * Caches the home-page HomeCondition for the whole process, backed by two SQLite tables and a
 * timestamp in SharedPreferences. The singleton constructor runs once at class load. It loads both
 * tables into memory unless the saved timestamp is more than 24 * 3600 behind the current one; in
 * that case it clears both tables instead. setInfo replaces the in-memory object, rewrites both
 * tables and stamps the current time, so a later process start decides freshness from that stamp.
 */
package com.cyderix.newcar.module.new_car.home.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyderix.newcar.app.YXCarLoanApp;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.utils.Utils;
import com.cyderix.sqllite.dbManager.HomeConditionDBUtils;
import com.cyderix.sqllite.dbManager.HomeSaleBreadDBUtils;

public class HomeConditionInfoModel {

    /**
     * Created eagerly. The field initializers below run before the constructor body, so both DB
     * helpers exist when readDB runs.
     */
    private static HomeConditionInfoModel instance = new HomeConditionInfoModel();
    private HomeCondition info = new HomeCondition();
    private HomeConditionDBUtils homeConditionDBUtils = new HomeConditionDBUtils(YXCarLoanApp.getAppContext());
    private HomeSaleBreadDBUtils homeSaleBreadDBUtils = new HomeSaleBreadDBUtils(YXCarLoanApp.getAppContext());

    private HomeConditionInfoModel() {
        readDB();
    }

    public static HomeConditionInfoModel getInstance() {
        return instance;
    }

    private void readDB() {
        // Long.parseLong throws if Utils.getTimestamps or the stored value is not a plain number.
        long currentTime = Long.parseLong(Utils.getTimestamps());
        // The default "0" means no time was ever saved, so the tables are loaded whatever their
        // age.
        if (Long.parseLong(readUpdateTime()) != 0) {
            if (currentTime - Long.parseLong(readUpdateTime()) > 24 * 3600L) {
                // On expiry the tables are wiped and info stays the empty HomeCondition created
                // above.
                homeConditionDBUtils.deleteDate();
                homeSaleBreadDBUtils.deleteDate();
            } else {
                info.setConditionInfo(homeConditionDBUtils.getDate());
                info.setSaleBread(homeSaleBreadDBUtils.getDate());
            }
        } else {
            info.setConditionInfo(homeConditionDBUtils.getDate());
            info.setSaleBread(homeSaleBreadDBUtils.getDate());
        }
    }

    private void writeHomeConditionyDB() {
        homeConditionDBUtils.insertDate(info);
    }

    private void writeHomeSaleBreadDB() {
        homeSaleBreadDBUtils.insertDate(info);
    }

    public HomeCondition getInfo() {
        return info;
    }

    /**
     * True only when both lists have at least one entry; it relies on both getters returning
     * non-null lists.
     */
    public boolean isExist() {
        return info.getConditionInfo().size() > 0 && info.getSaleBread().size() > 0;
    }

    public String readUpdateTime() {
        SharedPreferences sp = YXCarLoanApp.getAppContext().getSharedPreferences("HomeUpdateTime", Context.MODE_PRIVATE);
        return sp.getString("updateTime", "0");
    }

    public void saveUpdateTime() {
        SharedPreferences sp = YXCarLoanApp.getAppContext().getSharedPreferences("HomeUpdateTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("updateTime", Utils.getTimestamps());
        // commit writes synchronously, so the stamp is on disk before setInfo returns.
        edit.commit();
    }

    public void setInfo(HomeCondition info) {
        this.info = info;
        // Both tables are cleared before inserting, so they hold only this response, and the time
        // is stamped last, after both writes.
        homeConditionDBUtils.deleteDate();
        homeSaleBreadDBUtils.deleteDate();
        writeHomeConditionyDB();
        writeHomeSaleBreadDB();
        saveUpdateTime();
    }
}
