/*
 * Parses a summary response of counters and captions together with a list of recent applications,
 * matching fields to PascalCase JSON keys such as "ApplyNum". Counts such as ApplyNum, CarCount
 * and LoanTotal are kept as strings, so they are displayed as received and need parsing before any
 * arithmetic.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewCarDefaultInfo {
    @SerializedName("ApplyNum")
    private String applyNum;
    @SerializedName("ApplyTxt")
    private String applyTxt;
    @SerializedName("CarCount")
    private String carCount;
    @SerializedName("JsdTxt")
    private String jsdTxt;
    @SerializedName("LoanTotal")
    private String loanTotal;
    @SerializedName("LoanTxt")
    private String loanTxt;
    /**
     * No initializer, so an absent key leaves this null.
     */
    @SerializedName("RecentApplyOrder")
    private List<RecentApplyOrder> recentApplyOrder;
    /**
     * Held as plain text beside the totals; nothing in this class joins the two.
     */
    @SerializedName("Unit")
    private String unit;

    public String getApplyNum() {
        return applyNum;
    }

    public String getApplyTxt() {
        return applyTxt;
    }

    public String getCarCount() {
        return carCount;
    }

    public String getJsdTxt() {
        return jsdTxt;
    }

    public String getLoanTotal() {
        return loanTotal;
    }

    public String getLoanTxt() {
        return loanTxt;
    }

    public List<RecentApplyOrder> getRecentApplyOrder() {
        return recentApplyOrder;
    }

    public String getUnit() {
        return unit;
    }

    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    public void setApplyTxt(String applyTxt) {
        this.applyTxt = applyTxt;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }

    public void setJsdTxt(String jsdTxt) {
        this.jsdTxt = jsdTxt;
    }

    public void setLoanTotal(String loanTotal) {
        this.loanTotal = loanTotal;
    }

    public void setLoanTxt(String loanTxt) {
        this.loanTxt = loanTxt;
    }

    public void setRecentApplyOrder(List<RecentApplyOrder> recentApplyOrder) {
        this.recentApplyOrder = recentApplyOrder;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
    /**
     * An inner, not static, class; building one by hand needs an enclosing instance, as in
     * info.new RecentApplyOrder().
     */
    public class RecentApplyOrder {
        @SerializedName("ApproveQuota")
        private double approveQuota;
        @SerializedName("LoanCompanyName")
        private String loanCompanyName;
        @SerializedName("UserCallName")
        private String userCallName;

        public double getApproveQuota() {
            return approveQuota;
        }

        public String getLoanCompanyName() {
            return loanCompanyName;
        }

        public String getUserCallName() {
            return userCallName;
        }

        public void setApproveQuota(double approveQuota) {
            this.approveQuota = approveQuota;
        }

        public void setLoanCompanyName(String loanCompanyName) {
            this.loanCompanyName = loanCompanyName;
        }

        public void setUserCallName(String userCallName) {
            this.userCallName = userCallName;
        }


    }
}
