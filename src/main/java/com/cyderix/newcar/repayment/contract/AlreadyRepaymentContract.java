/*
 * Declares the view and presenter roles for a loan's list screen. The presenter's getInfo takes a
 * loan id, and the view receives AlreadyRepayment records or shows and hides an error view.
 */
package com.cyderix.newcar.repayment.contract;

import com.cyderix.newcar.main.base.BasePresenterListener;
import com.cyderix.newcar.main.base.BaseViewListener;
import com.cyderix.newcar.repayment.data.AlreadyRepayment;

import java.util.List;

public interface AlreadyRepaymentContract {

    interface View extends BaseViewListener {

        void updateAlreadyRepaymentInfo(List<AlreadyRepayment> repayment);

        void showErrorView();

        void hideErrorView();
    }

    interface Presenter extends BasePresenterListener {

        void getInfo(String loanId);
    }
}
