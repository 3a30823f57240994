/*
 * Defines a view and presenter pair: getCheckRecord takes an order id as text, and the view
 * receives either a CheckRecordBean list or an error signal.
 */
package com.cyderix.newcar.loanmanage.contract;

import com.cyderix.newcar.loanmanage.data.CheckRecordBean;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

import java.util.List;

public interface CheckRecordContract {
    interface View extends BaseViewListener{
        void initCheckRecordList(List<CheckRecordBean> cbList);
        void showErrorView();
    }
    interface Presenter extends BasePresenterListener{
        void getCheckRecord(String orderId);
    }

}
