/*
 * Declares the contract for the plan-list filter options. The presenter loads the options for one
 * serial id, and the view receives them as a ProListCondition or switches its error view on or
 * off.
 */
package com.cyderix.newcar.module.new_car.product_list.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_list.data.ProListCondition;

import retrofit2.http.Field;

/**
 * 方案列表页 可选项的view与Presenter
 */
public interface ProListConditionContract {
    interface View extends BaseViewListener{
        void updateConditionView(ProListCondition data);
        void showErrorView();
        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener{
        void getProListConditon(@Field("serialId") int serialId);
    }
}
