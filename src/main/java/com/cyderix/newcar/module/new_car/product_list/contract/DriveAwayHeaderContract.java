/*
 * Declares the contract for the plan-list header's drive-away box. The presenter is asked to load
 * header data for one serial id, and the view receives the parsed DriveAwayHeaderInfo or is told
 * to show or hide its error state.
 */
package com.cyderix.newcar.module.new_car.product_list.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_list.data.DriveAwayHeaderInfo;

import retrofit2.http.Field;

/**
 * 方案列表页->头部自由精选,开走框
 */
public interface DriveAwayHeaderContract {
    interface View extends BaseViewListener{
        void updateDriveAwayHeader(DriveAwayHeaderInfo data);
        void showErrorView();
        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener {
        void getDriveAwayHeaderData(@Field("serialId") int serialId);
    }

}
