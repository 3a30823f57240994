/*
 * Declares the contract for the plan-list rows. The presenter takes a whole ProListDataRequest
 * rather than single ids, and its view has a separate empty-result state besides the error state,
 * then receives rows as ProListData.
 */
package com.cyderix.newcar.module.new_car.product_list.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.new_car.product_list.data.ProListData;
import com.cyderix.newcar.module.new_car.product_list.data.ProListDataRequest;

public interface ProListDataContract {

    interface View extends BaseViewListener{
        void updateProListData(ProListData data);
        void showNoDataView();
        void showErrorView();
        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener{
        void getProListData(ProListDataRequest data);
    }
}
