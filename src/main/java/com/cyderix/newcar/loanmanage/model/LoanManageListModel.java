/*
 * Holds the latest loan order list and a pay-and-refund check result in a shared instance returned
 * by getInstance. Both fields start as empty objects, so getters return non-null values until a
 * setter stores null. Its CheckPayRefundResult is separate from the one in LoanManageDetailsModel,
 * and setting one does not update the other.
 */
package com.cyderix.newcar.loanmanage.model;

import com.cyderix.newcar.loanmanage.data.CheckPayRefundResult;
import com.cyderix.newcar.loanmanage.data.LoanManageList;

public class LoanManageListModel {
    private static LoanManageListModel instance = new LoanManageListModel();

    private LoanManageList loanManageList = new LoanManageList();

    private CheckPayRefundResult checkPayRefundResult = new CheckPayRefundResult();

    public static LoanManageListModel getInstance() {
        return instance;
    }

    public CheckPayRefundResult getCheckPayRefundResult() {
        return checkPayRefundResult;
    }

    public LoanManageList getLoanManageList() {
        return loanManageList;
    }

    public void setCheckPayRefundResult(CheckPayRefundResult checkPayRefundResult) {
        this.checkPayRefundResult = checkPayRefundResult;
    }

    public void setLoanManageList(LoanManageList loanManageList) {
        this.loanManageList = loanManageList;
    }
}
