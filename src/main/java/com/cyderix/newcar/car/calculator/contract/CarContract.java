/*
 * Pairs a presenter that loads car specifications by integer id with a view that receives the
 * parsed Car or shows an error view.
 */
package com.cyderix.newcar.car.calculator.contract;

import com.cyderix.newcar.car.calculator.data.Car;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface CarContract {
    /**
     * 选择车子规格的Presenter接口
     */
    interface Presenter extends BasePresenterListener {
        void getInfo(int id);
    }

    /**
     * 选择车子规格的View接口
     */
    interface View extends BaseViewListener {
        void showErrorView();
        void updateCar(Car car);

    }

}
