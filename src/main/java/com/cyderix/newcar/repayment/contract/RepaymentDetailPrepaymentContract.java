/*
 * Declares the view and presenter roles for a prepayment screen. The presenter fetches by loan id
 * alone, and the view receives one RepaymentDetailPrepayment.
 */
package com.cyderix.newcar.repayment.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.repayment.data.RepaymentDetailPrepayment;

public interface RepaymentDetailPrepaymentContract {

    interface View extends BaseViewListener {
        void updateRepaymentDetailPrepaymentInfo(RepaymentDetailPrepayment repaymentDetailPrepayment);
    }

    interface Presenter extends BasePresenterListener {
        void getRepaymentDetailPrepaymentInfo(String loanId);
    }
}
