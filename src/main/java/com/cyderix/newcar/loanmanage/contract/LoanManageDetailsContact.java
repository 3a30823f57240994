/*
 * Defines a view and presenter pair for one order's details. Presenter requests take account, car
 * and order identifiers as strings. The view has one callback per result type: details,
 * cancellation result and pay or refund check, with showErrorView as the failure path.
 */
package com.cyderix.newcar.loanmanage.contract;

import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;
import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;

public interface LoanManageDetailsContact {
    interface View extends BaseViewListener {
        void initLoanManageDetailsInfoView(LoanManageDetails details);
        void updateCancelOrderSuccess(CancelOrderResult result);
        void showErrorView();
        void checkPayAndRefundJumpView(CheckPayRefundResult result);
    }

    interface Presenter extends BasePresenterListener {
        void getLoanManageDetailsInfo(String account, String carId, String orderId);
        void getCancelOrderResultInfo(String orderId);
        void getCheckPayRefundResultInfo(String orderId, String type);

    }

}
