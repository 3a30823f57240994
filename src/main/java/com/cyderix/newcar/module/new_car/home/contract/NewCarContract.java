/*
 * Declares the two sides of the new-car home page: the presenter's getInfo starts loading, and
 * results come back through the View callbacks, one per data section. Each callback carries one of
 * the data models, except updateProductInfo and getDataCompleted, which carry nothing.
 */
package com.cyderix.newcar.module.new_car.home.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.home.data.DriveAwayInfo;
import com.cyderix.newcar.module.new_car.home.data.HomeCondition;
import com.cyderix.newcar.module.new_car.home.data.HomeLike;
import com.cyderix.newcar.module.new_car.home.data.HomePageHeadImg;

import java.util.List;

public interface NewCarContract {
    interface View extends BaseViewListener {
        void getDataCompleted();
        void updateHomePageHeadImg(HomePageHeadImg info);
        void updateProductInfo();
        void updateCity(String cityName);
        /**
         * Called on failure with the isLocalFiling flag chosen by the presenter; the implementing
         * view decides what the flag changes.
         */
        void Error(boolean isLocalFiling);
        void updateDriveAwayInfo(DriveAwayInfo driveAwayInfo);
        void updateHomeCondition(HomeCondition homeCondition);
        void updateHomeLike(List<HomeLike.ResultData> resultDatas);
    }

    interface Presenter extends BasePresenterListener {

        void getInfo();
    }
}
