/*
 * Process-wide holder for the NewCarProductInfo that the presenter stores from the home-page
 * stream. The view reads it back after being told product info is ready.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.cyderix.newcar.module.new_car.home.data.NewCarProductInfo;

public class NewCarProductInfoModel {

    private static NewCarProductInfoModel instance = new NewCarProductInfoModel();
    private NewCarProductInfo info = new NewCarProductInfo();

    private NewCarProductInfoModel() {
    }

    public static NewCarProductInfoModel getInstance() {
        return instance;
    }

    public NewCarProductInfo getInfo() {
        return info;
    }

    public void setInfo(NewCarProductInfo info) {
        this.info = info;
    }
}
