/*
 * Carries one loan's repayment summary as parsed by Gson. Scalar fields describe the current
 * period, totals and overdue state, and a nested list holds rows of type
 * ViewNoRepaymentBillListBean. Every field maps to a capitalized JSON key through SerializedName,
 * so the Java names can change while the annotation strings must keep matching the input's keys.
 * Accessors are plain getters and setters with no validation or derived values.
 */
package com.cyderix.newcar.repayment.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only curPeriod is an int and isOverdue a boolean. Every other scalar, including the amounts and
 * the period counts, stays a String, so callers must treat them as text or parse them first.
 */
public class Repayment {

    @SerializedName("CurPeriod")                        // 当前还款期数
    private int curPeriod;

    @SerializedName("CurRepaymentStatus")               // 当前还款状态
    private String curRepaymentStatus;

    @SerializedName("CurShdRepaymentAmount")            // 当前应还款金额
    private String curShdRepaymentAmount;

    @SerializedName("CurShdRepaymentDate")              // 当前应还款日期
    private String curShdRepaymentDate;

    /**
     * A missing IsOverdue key leaves this false. Its getter is named isIsOverdue, so code calling
     * isOverdue() will not find it.
     */
    @SerializedName("IsOverdue")                        // 是否逾期
    private boolean isOverdue;

    @SerializedName("LoanAmount")                       // 本金
    private String loanAmount;

    @SerializedName("LoanPeriod")                       // 贷款期数
    private String loanPeriod;

    @SerializedName("NoRepaymentAmount")                // 逾期未还款项
    private String noRepaymentAmount;

    /**
     * Count fields ending in Account are Strings like the amounts. Comparing them numerically
     * needs parsing first.
     */
    @SerializedName("NoRepaymentPeriodsAccount")
    private String noRepaymentPeriodsAccount;

    @SerializedName("OverduePeriodAccount")
    private String overduePeriodAccount;

    @SerializedName("OverdueTipInfo")                   // 逾期提醒
    private String overdueTipInfo;

    @SerializedName("RepaymentAmount")                  // 还清金额
    private String repaymentAmount;

    @SerializedName("RepaymentPeriodsAccount")
    private String repaymentPeriodsAccount;

    /**
     * Stays null when the key is absent, so readers must check before iterating. An empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("ViewNoRepaymentBillList")          // 该项数据为List
    private List<ViewNoRepaymentBillListBean> viewNoRepaymentBillList;

    public int getCurPeriod() {
        return curPeriod;
    }

    public String getCurRepaymentStatus() {
        return curRepaymentStatus;
    }

    public String getCurShdRepaymentAmount() {
        return curShdRepaymentAmount;
    }

    public String getCurShdRepaymentDate() {
        return curShdRepaymentDate;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanPeriod() {
        return loanPeriod;
    }

    public String getNoRepaymentAmount() {
        return noRepaymentAmount;
    }

    public String getNoRepaymentPeriodsAccount() {
        return noRepaymentPeriodsAccount;
    }

    public String getOverduePeriodAccount() {
        return overduePeriodAccount;
    }

    public String getOverdueTipInfo() {
        return overdueTipInfo;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentPeriodsAccount() {
        return repaymentPeriodsAccount;
    }

    public List<ViewNoRepaymentBillListBean> getViewNoRepaymentBillList() {
        return viewNoRepaymentBillList;
    }

    public boolean isIsOverdue() {
        return isOverdue;
    }

    public void setCurPeriod(int curPeriod) {
        this.curPeriod = curPeriod;
    }

    public void setCurRepaymentStatus(String curRepaymentStatus) {
        this.curRepaymentStatus = curRepaymentStatus;
    }

    public void setCurShdRepaymentAmount(String curShdRepaymentAmount) {
        this.curShdRepaymentAmount = curShdRepaymentAmount;
    }

    public void setCurShdRepaymentDate(String curShdRepaymentDate) {
        this.curShdRepaymentDate = curShdRepaymentDate;
    }

    public void setIsOverdue(boolean isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanPeriod(String loanPeriod) {
        this.loanPeriod = loanPeriod;
    }

    public void setNoRepaymentAmount(String noRepaymentAmount) {
        this.noRepaymentAmount = noRepaymentAmount;
    }

    public void setNoRepaymentPeriodsAccount(String noRepaymentPeriodsAccount) {
        this.noRepaymentPeriodsAccount = noRepaymentPeriodsAccount;
    }

    public void setOverduePeriodAccount(String overduePeriodAccount) {
        this.overduePeriodAccount = overduePeriodAccount;
    }

    public void setOverdueTipInfo(String overdueTipInfo) {
        this.overdueTipInfo = overdueTipInfo;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentPeriodsAccount(String repaymentPeriodsAccount) {
        this.repaymentPeriodsAccount = repaymentPeriodsAccount;
    }

    public void setViewNoRepaymentBillList(List<ViewNoRepaymentBillListBean> viewNoRepaymentBillList) {
        this.viewNoRepaymentBillList = viewNoRepaymentBillList;
    }

    /**
     * Declared static so Gson can create instances for the list. Gson cannot build non-static
     * inner classes without an enclosing instance.
     */
    public static class ViewNoRepaymentBillListBean {

        /**
         * Uses the same keys as AlreadyRepayment, except that OverdueDays replaces LoanPeriod.
         * RepaymentAmount is a double here, though the outer class holds its own RepaymentAmount
         * as a String.
         */
        @SerializedName("OverdueDays")
        private int overdueDays;
        @SerializedName("RepaymentAmount")
        private double repaymentAmount;
        @SerializedName("RepaymentDate")
        private String repaymentDate;
        @SerializedName("RepaymentPeriods")
        private int repaymentPeriods;
        @SerializedName("RepaymentStatus")
        private String repaymentStatus;

        /**
         * Reads 0 when the key is missing, so a zero cannot be told apart from an absent value.
         */
        public int getOverdueDays() {
            return overdueDays;
        }

        public double getRepaymentAmount() {
            return repaymentAmount;
        }

        public String getRepaymentDate() {
            return repaymentDate;
        }

        public int getRepaymentPeriods() {
            return repaymentPeriods;
        }

        public String getRepaymentStatus() {
            return repaymentStatus;
        }

        public void setOverdueDays(int overdueDays) {
            this.overdueDays = overdueDays;
        }

        public void setRepaymentAmount(double repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }

        public void setRepaymentDate(String repaymentDate) {
            this.repaymentDate = repaymentDate;
        }

        public void setRepaymentPeriods(int repaymentPeriods) {
            this.repaymentPeriods = repaymentPeriods;
        }

        public void setRepaymentStatus(String repaymentStatus) {
            this.repaymentStatus = repaymentStatus;
        }
    }
}
