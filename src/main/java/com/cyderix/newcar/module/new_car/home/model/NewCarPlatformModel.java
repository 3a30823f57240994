/*
 * Process-wide holder for the NewCarPlatform that the presenter stores from the home-page stream.
 * It starts with an empty instance until setInfo replaces it.
 */
package com.cyderix.newcar.module.new_car.home.model;

import com.cyderix.newcar.module.new_car.home.data.NewCarPlatform;

public class NewCarPlatformModel {

    private static NewCarPlatformModel instance = new NewCarPlatformModel();
    private NewCarPlatform info = new NewCarPlatform();

    private NewCarPlatformModel() {
    }

    public static NewCarPlatformModel getInstance() {
        return instance;
    }

    public NewCarPlatform getInfo() {
        return info;
    }

    public void setInfo(NewCarPlatform info) {
        this.info = info;
    }
}
