/*
 * Defines the budget car-choosing screen's contract. The presenter loads brand data by type and
 * sale filter, and the view refreshes its brand lists or shows an error.
 */
package com.cyderix.newcar.car.budget_car_choose.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface ChooseCarContract {

    interface Presenter extends BasePresenterListener {
        void getInfo(String type, boolean onlyOnSale);
    }

    interface View extends BaseViewListener {
        void updateCarBrandInfo();
        void updateHotBrandInfo();
        void showErrorView();
    }
}
