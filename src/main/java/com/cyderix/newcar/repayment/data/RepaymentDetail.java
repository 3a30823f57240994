/*
 * Holds one loan repayment's detail figures together with two lists, overdue fine rows and fine
 * interest rows, each modeled by a static nested class. The fields have no serialization
 * annotations, so a mapper that reads by field name binds them by their exact capitalized names,
 * and renaming a field changes the key it reads. Amounts are doubles, period counts are ints and
 * dates are Strings. Plain getters and setters expose every field with no checks.
 */
package com.cyderix.newcar.repayment.data;

import java.util.List;

public class RepaymentDetail {

    /**
     * Under identity field naming, such as Gson's default, each field binds only to a key spelled
     * the same way. FineInterest does not pick up fineInterest, so lowercasing a field would stop
     * it binding.
     */
    private double FineInterest;
    private double Interest;
    private int LoanPeriods;
    private double Monthly;
    private double Principal;
    private double RemainingPrincipal;
    private double RepaymentAmount;
    private String RepaymentEndDate;
    private int RepaymentPeriods;
    private String RepaymentStartDate;
    /**
     * Both lists stay null unless set, so callers must check before iterating.
     */
    private List<OverDueFineListBean> OverDueFineList;
    private List<FineInterestListBean> FineInterestList;

    public double getFineInterest() {
        return FineInterest;
    }

    public List<FineInterestListBean> getFineInterestList() {
        return FineInterestList;
    }

    public double getInterest() {
        return Interest;
    }

    public int getLoanPeriods() {
        return LoanPeriods;
    }

    public double getMonthly() {
        return Monthly;
    }

    public List<OverDueFineListBean> getOverDueFineList() {
        return OverDueFineList;
    }

    public double getPrincipal() {
        return Principal;
    }

    public double getRemainingPrincipal() {
        return RemainingPrincipal;
    }

    public double getRepaymentAmount() {
        return RepaymentAmount;
    }

    public String getRepaymentEndDate() {
        return RepaymentEndDate;
    }

    public int getRepaymentPeriods() {
        return RepaymentPeriods;
    }

    public String getRepaymentStartDate() {
        return RepaymentStartDate;
    }

    /**
     * Setter parameters share their fields' names, which is why this. is needed. Without it, the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setFineInterest(double FineInterest) {
        this.FineInterest = FineInterest;
    }

    public void setFineInterestList(List<FineInterestListBean> FineInterestList) {
        this.FineInterestList = FineInterestList;
    }

    public void setInterest(double Interest) {
        this.Interest = Interest;
    }

    public void setLoanPeriods(int LoanPeriods) {
        this.LoanPeriods = LoanPeriods;
    }

    public void setMonthly(double Monthly) {
        this.Monthly = Monthly;
    }

    public void setOverDueFineList(List<OverDueFineListBean> OverDueFineList) {
        this.OverDueFineList = OverDueFineList;
    }

    public void setPrincipal(double Principal) {
        this.Principal = Principal;
    }

    public void setRemainingPrincipal(double RemainingPrincipal) {
        this.RemainingPrincipal = RemainingPrincipal;
    }

    public void setRepaymentAmount(double RepaymentAmount) {
        this.RepaymentAmount = RepaymentAmount;
    }

    public void setRepaymentEndDate(String RepaymentEndDate) {
        this.RepaymentEndDate = RepaymentEndDate;
    }

    public void setRepaymentPeriods(int RepaymentPeriods) {
        this.RepaymentPeriods = RepaymentPeriods;
    }

    public void setRepaymentStartDate(String RepaymentStartDate) {
        this.RepaymentStartDate = RepaymentStartDate;
    }

    /**
     * Static, so it can be created without an enclosing RepaymentDetail. Its OverDueDays uses a
     * capital D, unlike OverdueDays in Repayment's bill rows, so the two classes expect
     * differently spelled keys.
     */
    public static class OverDueFineListBean {

        private int OverDueDays;
        private double RepaymentAmount;
        private String RepaymentDate;
        private int RepaymentPeriods;
        private String RepaymentStatus;

        public int getOverDueDays() {
            return OverDueDays;
        }

        public double getRepaymentAmount() {
            return RepaymentAmount;
        }

        public String getRepaymentDate() {
            return RepaymentDate;
        }

        public int getRepaymentPeriods() {
            return RepaymentPeriods;
        }

        public String getRepaymentStatus() {
            return RepaymentStatus;
        }

        public void setOverDueDays(int OverDueDays) {
            this.OverDueDays = OverDueDays;
        }

        public void setRepaymentAmount(double RepaymentAmount) {
            this.RepaymentAmount = RepaymentAmount;
        }

        public void setRepaymentDate(String RepaymentDate) {
            this.RepaymentDate = RepaymentDate;
        }

        public void setRepaymentPeriods(int RepaymentPeriods) {
            this.RepaymentPeriods = RepaymentPeriods;
        }

        public void setRepaymentStatus(String RepaymentStatus) {
            this.RepaymentStatus = RepaymentStatus;
        }
    }

    /**
     * Pairs an amount with its period number and nothing else. A missing value reads as 0 or 0.0,
     * which cannot be told apart from a real zero.
     */
    public static class FineInterestListBean {

        private double RepaymentAmount;
        private int RepaymentPeriods;

        public double getRepaymentAmount() {
            return RepaymentAmount;
        }

        public int getRepaymentPeriods() {
            return RepaymentPeriods;
        }

        public void setRepaymentAmount(double RepaymentAmount) {
            this.RepaymentAmount = RepaymentAmount;
        }

        public void setRepaymentPeriods(int RepaymentPeriods) {
            this.RepaymentPeriods = RepaymentPeriods;
        }
    }
}
