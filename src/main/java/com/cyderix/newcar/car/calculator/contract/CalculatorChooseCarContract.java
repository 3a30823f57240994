/*
 * Pairs a presenter that loads brand data for a city, with a flag to force a refresh, and a view
 * that is told to redraw the brand lists or show an error.
 */
package com.cyderix.newcar.car.calculator.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface CalculatorChooseCarContract {
    /**
     * 分享押金计算器我要购车的Presenter接口
     */
    interface Presenter extends BasePresenterListener {
        void getInfo(String cityId, boolean bForceRefresh);
    }

    /**
     * 分享押金计算器我要购车的View接口
     */
    interface View extends BaseViewListener {
        void showErrorView();
        void updateCarBrandInfo();
        void updateHotBrandInfo();
    }

}
