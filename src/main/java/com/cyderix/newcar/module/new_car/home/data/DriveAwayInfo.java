/*
 * Holds one Gson-parsed response of financed-car entries plus a link for the full list, which the
 * view receives through updateDriveAwayInfo and reads through plain getters. Each @SerializedName
 * ties a field to a JSON key, so renaming a Java field leaves parsing unchanged, while editing an
 * annotation string changes which key fills the field.
 */
package com.cyderix.newcar.module.new_car.home.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriveAwayInfo {
    /**
     * Stays null when the key is absent, since there is no initializer, so an empty section must
     * be checked before iterating.
     */
    @SerializedName("driveAwayInfos")
    private List<DriveInfo> driveAwayInfos;
    @SerializedName("viewAllUrl")
    private String viewAllUrl;

    public List<DriveInfo> getDriveAwayInfos() {
        return driveAwayInfos;
    }

    public String getViewAllUrl() {
        return viewAllUrl;
    }

    public void setDriveAwayInfos(List<DriveInfo> driveAwayInfos) {
        this.driveAwayInfos = driveAwayInfos;
    }

    public void setViewAllUrl(String viewAllUrl) {
        this.viewAllUrl = viewAllUrl;
    }

    /**
     * Static nested, so entries can be created without an enclosing DriveAwayInfo instance.
     */
    public static class DriveInfo {
        /**
         * The JSON key is "car_Id" with an underscore, unlike the field name; Gson matches the
         * annotation string exactly.
         */
        @SerializedName("car_Id")
        private int carId;
        @SerializedName("displayCarImageUrl")
        private String displayCarImageUrl;
        @SerializedName("displayCarName")
        private String displayCarName;
        /**
         * Amounts arrive as display strings, not numbers, so they can be shown as received but
         * need parsing before any arithmetic.
         */
        @SerializedName("displayDownPaymentAmount")
        private String displayDownPaymentAmount;
        @SerializedName("displayMonthlyRental")
        private String displayMonthlyRental;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        /**
         * Int ids default to 0 when their keys are missing, which cannot be told apart from a real
         * 0.
         */
        @SerializedName("loanPackageId")
        private int loanPackageId;
        @SerializedName("productId")
        private int productId;
        /**
         * The key "pcRemark" is all lower-case after the first letter, while the field is pCRemark
         * and the accessors are getpCRemark and setpCRemark; only the annotation governs parsing.
         */
        @SerializedName("pcRemark")
        private String pCRemark;

        public int getCarId() {
            return carId;
        }

        public String getDisplayCarImageUrl() {
            return displayCarImageUrl;
        }

        public String getDisplayCarName() {
            return displayCarName;
        }

        public String getDisplayDownPaymentAmount() {
            return displayDownPaymentAmount;
        }

        public String getDisplayMonthlyRental() {
            return displayMonthlyRental;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getLoanPackageId() {
            return loanPackageId;
        }

        public int getProductId() {
            return productId;
        }

        public String getpCRemark() {
            return pCRemark;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setDisplayCarImageUrl(String displayCarImageUrl) {
            this.displayCarImageUrl = displayCarImageUrl;
        }

        public void setDisplayCarName(String displayCarName) {
            this.displayCarName = displayCarName;
        }

        public void setDisplayDownPaymentAmount(String displayDownPaymentAmount) {
            this.displayDownPaymentAmount = displayDownPaymentAmount;
        }

        public void setDisplayMonthlyRental(String displayMonthlyRental) {
            this.displayMonthlyRental = displayMonthlyRental;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setLoanPackageId(int loanPackageId) {
            this.loanPackageId = loanPackageId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setpCRemark(String pCRemark) {
            this.pCRemark = pCRemark;
        }

    }
}
