/*
 * Declares the contract for the plan-list introduction block. The presenter is keyed by three
 * values: a long car id, an int serial id and a String dealer id. The view receives a
 * ProListIntroduce or toggles its error view.
 */
package com.cyderix.newcar.module.new_car.product_list.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_list.data.ProListIntroduce;

import retrofit2.http.Field;

public interface ProListInstroduceContract {

    interface View extends BaseViewListener{
        void updateProListInstroduce(ProListIntroduce data);
        void showErrorView();
        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener{
        void getProListIntroduce(@Field("carId")long carId, @Field("serialId") int serialId, @Field("dealerId") String dealerId);

    }
}
