/*
 * Process-wide holder for the most recently stored ProListIntroduce, shared through one instance
 * created when the class loads.
 */
package com.cyderix.newcar.module.new_car.product_list.model;

import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;

public class ProListModel {
    private ProListModel() {
    }

    private static final ProListModel mProListModel = new ProListModel();

    public static ProListModel getInstance() {
        return mProListModel;
    }

    /**
     * Starts as an empty ProListIntroduce, so getProListIntroduce returns non-null unless
     * setProListIntroduce is given null.
     */
    private ProListIntroduce mProListIntroduce = new ProListIntroduce();

    public ProListIntroduce getProListIntroduce() {
        return mProListIntroduce;
    }

    public void setProListIntroduce(ProListIntroduce mProListIntroduce) {
        this.mProListIntroduce = mProListIntroduce;
    }
}
