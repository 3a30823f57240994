/*
 * Holds one row of a loan's repayment history as read from JSON. Each field is bound to a
 * capitalized key through Gson's SerializedName, and plain getters and setters expose it with no
 * checks.
 */
package com.cyderix.newcar.repayment.data;

import com.google.gson.annotations.SerializedName;

public class AlreadyRepayment {

    /**
     * The annotation string, not the field name, is the JSON key Gson matches. A key missing from
     * the input leaves the field at its default: 0 for numbers and null for strings.
     */
    @SerializedName("LoanPeriod")
    private int loanPeriod;
    @SerializedName("RepaymentAmount")
    private double repaymentAmount;
    @SerializedName("RepaymentDate")
    private String repaymentDate;
    @SerializedName("RepaymentPeriods")
    private int repaymentPeriods;
    @SerializedName("RepaymentStatus")
    private String repaymentStatus;

    public int getLoanPeriod() {
        return loanPeriod;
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

    public void setLoanPeriod(int loanPeriod) {
        this.loanPeriod = loanPeriod;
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
