/*
 * Holds a prepayment summary for a loan plus a list of named extra fees, each an OtherFeeListBean.
 * Most values, including the amounts and the percent, are Strings kept as text; only
 * RemainingPrincipal is a double and RepaymentPeriodsAccount an int. The fields carry capitalized
 * names with no annotations and are read and written through plain getters and setters.
 */
package com.cyderix.newcar.repayment.data;

import java.util.List;

public class RepaymentDetailPrepayment {

    private String CurInterest;
    private String FinalRepaymentDate;
    private String LiquidatedDamages;
    private String LoanAmount;
    private String OtherFee;
    /**
     * Kept as a String, so comparing or summing it needs parsing first.
     */
    private String RemainPrincipalPercent;
    private double RemainingPrincipal;
    private String RemainingRepaymentAmount;
    private String RepaymentAmount;
    private int RepaymentPeriodsAccount;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<OtherFeeListBean> OtherFeeList;

    public String getCurInterest() {
        return CurInterest;
    }

    public String getFinalRepaymentDate() {
        return FinalRepaymentDate;
    }

    public String getLiquidatedDamages() {
        return LiquidatedDamages;
    }

    public String getLoanAmount() {
        return LoanAmount;
    }

    public String getOtherFee() {
        return OtherFee;
    }

    public List<OtherFeeListBean> getOtherFeeList() {
        return OtherFeeList;
    }

    public String getRemainPrincipalPercent() {
        return RemainPrincipalPercent;
    }

    public double getRemainingPrincipal() {
        return RemainingPrincipal;
    }

    public String getRemainingRepaymentAmount() {
        return RemainingRepaymentAmount;
    }

    public String getRepaymentAmount() {
        return RepaymentAmount;
    }

    public int getRepaymentPeriodsAccount() {
        return RepaymentPeriodsAccount;
    }

    public void setCurInterest(String CurInterest) {
        this.CurInterest = CurInterest;
    }

    public void setFinalRepaymentDate(String FinalRepaymentDate) {
        this.FinalRepaymentDate = FinalRepaymentDate;
    }

    public void setLiquidatedDamages(String LiquidatedDamages) {
        this.LiquidatedDamages = LiquidatedDamages;
    }

    public void setLoanAmount(String LoanAmount) {
        this.LoanAmount = LoanAmount;
    }

    public void setOtherFee(String OtherFee) {
        this.OtherFee = OtherFee;
    }

    public void setOtherFeeList(List<OtherFeeListBean> OtherFeeList) {
        this.OtherFeeList = OtherFeeList;
    }

    public void setRemainPrincipalPercent(String RemainPrincipalPercent) {
        this.RemainPrincipalPercent = RemainPrincipalPercent;
    }

    public void setRemainingPrincipal(double RemainingPrincipal) {
        this.RemainingPrincipal = RemainingPrincipal;
    }

    public void setRemainingRepaymentAmount(String RemainingRepaymentAmount) {
        this.RemainingRepaymentAmount = RemainingRepaymentAmount;
    }

    public void setRepaymentAmount(String RepaymentAmount) {
        this.RepaymentAmount = RepaymentAmount;
    }

    public void setRepaymentPeriodsAccount(int RepaymentPeriodsAccount) {
        this.RepaymentPeriodsAccount = RepaymentPeriodsAccount;
    }

    /**
     * Static, so it stands alone without an outer instance. It declares only a two-argument
     * constructor, so code building a fee row must pass both the item name and the fee.
     */
    public static class OtherFeeListBean {

        private String FeeItemName;
        private String Fee;

        /**
         * The parameters differ from the fields only by case, so plain assignment reaches the
         * fields without this. The setters below share the field names and therefore need it.
         */
        public OtherFeeListBean(String feeItemName, String fee) {
            FeeItemName = feeItemName;
            Fee = fee;
        }

        public String getFee() {
            return Fee;
        }

        public String getFeeItemName() {
            return FeeItemName;
        }

        public void setFee(String Fee) {
            this.Fee = Fee;
        }

        public void setFeeItemName(String FeeItemName) {
            this.FeeItemName = FeeItemName;
        }
    }
}
