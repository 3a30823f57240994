/*
 * MVP contract for the credit-info check. The presenter loads base option lists through
 * getCreditBaseInfo and submits six integer codes through myCreditInfoChecking. The view receives
 * the lists, a success or failure callback, or an error state.
 */
package com.cyderix.newcar.module.user.user_qualify_credit_info.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.module.user.user_qualify_credit_info.data.CreditBaseList;

import java.util.List;

public interface MyCreditCheckingContract
{
    interface View extends BaseViewListener
    {
        void initCreditIdentityInfo(List<CreditBaseList> creditBaseList);

        void myCreditCheckingSuccess();

        void myCreditCheckingFailed();

        void showErrorView();
    }

    interface Presenter extends BasePresenterListener
    {
        void myCreditInfoChecking(int workStatus,int country,int houseType,int vehicleStatus,int degree,int marriage);

        void getCreditBaseInfo();
    }
}
