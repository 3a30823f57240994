/*
 * Declares the view and presenter roles for one loan's summary. getInfo takes a loan id, and the
 * view receives a Repayment and is told when loading has finished.
 */
package com.cyderix.newcar.repayment.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.repayment.data.Repayment;

public interface RepaymentContract {

    interface View extends BaseViewListener {

        void updateHotBrandInfo(Repayment repayment);

        void getDataCompleted();
    }

    interface Presenter extends BasePresenterListener {

        void getInfo(String loanId);
    }
}
