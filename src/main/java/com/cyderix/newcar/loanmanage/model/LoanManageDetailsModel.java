/*
 * Keeps the latest loan details, pay-and-refund check result and cancel-order result in a shared
 * instance returned by getInstance, so one caller can read what another stored. Each field starts
 * as an empty object, so getters return non-null values until a setter stores null. Setters
 * replace the held reference and getters return it directly, so changes made through a returned
 * object are seen by every reader.
 */
package com.cyderix.newcar.loanmanage.model;

import com.cyderix.newcar.loanmanage.data.CancelOrderResult;
import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageDetails;

public class LoanManageDetailsModel {
    private static LoanManageDetailsModel instance = new LoanManageDetailsModel();
    private LoanManageDetails loanManageDetails = new LoanManageDetails();
    private CheckPayRefundResult checkPayRefundResult = new CheckPayRefundResult();
    private CancelOrderResult cancelOrderResult = new CancelOrderResult();
    public static LoanManageDetailsModel getInstance() {
        return instance;
    }

    public CancelOrderResult getCancelOrderResult() {
        return cancelOrderResult;
    }

    public CheckPayRefundResult getCheckPayRefundResult() {
        return checkPayRefundResult;
    }

    public LoanManageDetails getLoanManageDetails() {
        return loanManageDetails;
    }

    public void setCancelOrderResult(CancelOrderResult cancelOrderResult) {
        this.cancelOrderResult = cancelOrderResult;
    }

    public void setCheckPayRefundResult(CheckPayRefundResult checkPayRefundResult) {
        this.checkPayRefundResult = checkPayRefundResult;
    }

    public void setLoanManageDetails(LoanManageDetails loanManageDetails) {
        this.loanManageDetails = loanManageDetails;
    }
}
