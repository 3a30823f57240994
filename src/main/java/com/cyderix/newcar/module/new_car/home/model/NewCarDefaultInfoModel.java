/*
 * Process-wide holder for a NewCarDefaultInfo. It starts with an empty instance, so getInfo
 * returns non-null unless setInfo was given null.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.cyderix.newcar.module.new_car.home.data.NewCarDefaultInfo;

public class NewCarDefaultInfoModel {

    private static NewCarDefaultInfoModel instance = new NewCarDefaultInfoModel();
    private NewCarDefaultInfo info = new NewCarDefaultInfo();

    private NewCarDefaultInfoModel() {
    }

    public static NewCarDefaultInfoModel getInstance() {
        return instance;
    }

    public NewCarDefaultInfo getInfo() {
        return info;
    }

    public void setInfo(NewCarDefaultInfo info) {
        this.info = info;
    }
}
