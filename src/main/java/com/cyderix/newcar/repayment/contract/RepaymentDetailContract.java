/*
 * Declares the view and presenter roles for a detail screen. The presenter fetches by loan id,
 * repayment id and an int strategy, and the view receives one RepaymentDetail.
 */
package com.cyderix.newcar.repayment.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.repayment.data.RepaymentDetail;

public interface RepaymentDetailContract {

    interface View extends BaseViewListener {

        void updateRepaymentDetailInfo(RepaymentDetail repaymentDetail);
    }

    interface Presenter extends BasePresenterListener {

        void getRepaymentDetailInfo(String loanId, String repaymentId, int strategy);
    }
}
