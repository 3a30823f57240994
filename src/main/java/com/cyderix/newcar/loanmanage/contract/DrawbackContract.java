/*
 * Defines a view and presenter pair: the presenter loads drawback reasons for an order and submits
 * one chosen code, and the view receives a DrawbackBean or a hiden() call.
 */
package com.cyderix.newcar.loanmanage.contract;

import com.cyderix.newcar.loanmanage.data.DrawbackBean;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface DrawbackContract {
    interface View extends BaseViewListener{
        void initViewData(DrawbackBean drawbackBeanList);
        void hiden();
    }
    interface Presenter extends BasePresenterListener{
        void getDrawbackReason(String mOrderId);
        void submitDrawback(String orderId,String drawbackCode);
    }

}
