/*
 * Holds the JSON payload for the drive-away header box on the plan list. Gson fills each field
 * from the key named in its @SerializedName, so renaming a Java field is harmless but changing an
 * annotation breaks the mapping. The outer object carries a show flag plus one ProductInfoBean.
 * That bean carries the offer's texts, ids, payment figures and links, and it nests a list of
 * PaySimpleInfoListBean benefit lines. No member checks or derives values; each getter returns
 * what was parsed or last set.
 */
package com.cyderix.newcar.module.new_car.product_list.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 方案列表用Drive Header数据类
 */
public class DriveAwayHeaderInfo {

    /**
     * A missing "isShow" key leaves this at Java's default, false, so the box counts as hidden
     * unless the server sends true.
     */
    @SerializedName("isShow")
    private boolean isShow;
    /**
     * Null when the key is absent or JSON null, so read isIsShow together with a null check before
     * touching the bean.
     */
    @SerializedName("productInfo")
    private ProductInfoBean productInfo;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    /**
     * The getter name repeats "is" because the field itself is called isShow. Callers depend on
     * this exact name.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * One offer shown in the header. The four des fields are separate free-text lines that are
     * stored exactly as sent.
     */
    public static class ProductInfoBean {

        @SerializedName("desOne")
        private String desOne;
        @SerializedName("desTwo")
        private String desTwo;
        @SerializedName("desThree")
        private String desThree;
        @SerializedName("desFour")
        private String desFour;
        /**
         * Ids are plain ints. A missing key reads as 0, which cannot be told apart from a real id
         * of 0.
         */
        @SerializedName("carId")
        private int carId;
        @SerializedName("packageId")
        private int packageId;
        /**
         * Money amounts parse as double, so the JSON may carry fractions. Formatting for display
         * is left to the caller.
         */
        @SerializedName("downPaymentAmount")
        private double downPaymentAmount;
        /**
         * Number of repayment instalments as an int. A missing key gives 0.
         */
        @SerializedName("repaymentPeriod")
        private int repaymentPeriod;
        @SerializedName("monthlyPayment")
        private double monthlyPayment;
        /**
         * linkUrl and loanOrderApplyUrl are kept as raw strings. Nothing here checks that they are
         * valid URLs.
         */
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("companyId")
        private int companyId;
        @SerializedName("logoImageUrl")
        private String logoImageUrl;
        @SerializedName("carName")
        private String carName;
        @SerializedName("picUrl")
        private String picUrl;
        @SerializedName("productId")
        private int productId;
        @SerializedName("payDetailInfo")
        private String payDetailInfo;
        @SerializedName("loanOrderApplyUrl")
        private String loanOrderApplyUrl;
        @SerializedName("tel")
        private String tel;
        /**
         * Null, not empty, when the key is absent, so loops over it need a null guard.
         */
        @SerializedName("paySimpleInfoList")
        private List<PaySimpleInfoListBean> paySimpleInfoList;

        public String getDesOne() {
            return desOne;
        }

        public String getDesTwo() {
            return desTwo;
        }

        public String getDesThree() {
            return desThree;
        }

        public String getDesFour() {
            return desFour;
        }

        public int getCarId() {
            return carId;
        }

        public int getPackageId() {
            return packageId;
        }

        public double getDownPaymentAmount() {
            return downPaymentAmount;
        }

        public int getRepaymentPeriod() {
            return repaymentPeriod;
        }

        public double getMonthlyPayment() {
            return monthlyPayment;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getLogoImageUrl() {
            return logoImageUrl;
        }

        public String getCarName() {
            return carName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getProductId() {
            return productId;
        }

        public String getPayDetailInfo() {
            return payDetailInfo;
        }

        public String getLoanOrderApplyUrl() {
            return loanOrderApplyUrl;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it are visible through
         * this bean.
         */
        public List<PaySimpleInfoListBean> getPaySimpleInfoList() {
            return paySimpleInfoList;
        }

        public void setDesOne(String desOne) {
            this.desOne = desOne;
        }

        public void setDesTwo(String desTwo) {
            this.desTwo = desTwo;
        }

        public void setDesThree(String desThree) {
            this.desThree = desThree;
        }

        public void setDesFour(String desFour) {
            this.desFour = desFour;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setPackageId(int packageId) {
            this.packageId = packageId;
        }

        public void setDownPaymentAmount(int downPaymentAmount) {
            this.downPaymentAmount = downPaymentAmount;
        }

        public void setRepaymentPeriod(int repaymentPeriod) {
            this.repaymentPeriod = repaymentPeriod;
        }

        public void setMonthlyPayment(int monthlyPayment) {
            this.monthlyPayment = monthlyPayment;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setLogoImageUrl(String logoImageUrl) {
            this.logoImageUrl = logoImageUrl;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setPayDetailInfo(String payDetailInfo) {
            this.payDetailInfo = payDetailInfo;
        }

        public void setLoanOrderApplyUrl(String loanOrderApplyUrl) {
            this.loanOrderApplyUrl = loanOrderApplyUrl;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setPaySimpleInfoList(List<PaySimpleInfoListBean> paySimpleInfoList) {
            this.paySimpleInfoList = paySimpleInfoList;
        }

        /**
         * One short benefit line for the offer: display text plus an int type code whose meaning
         * is not defined in this class.
         */
        public static class PaySimpleInfoListBean {

            @SerializedName("benefitText")
            private String benefitText;
            /**
             * Defaults to 0 when absent. Any branching on this value happens outside this class.
             */
            @SerializedName("benefitType")
            private int benefitType;

            public String getBenefitText() {
                return benefitText;
            }

            public int getBenefitType() {
                return benefitType;
            }

            public void setBenefitText(String benefitText) {
                this.benefitText = benefitText;
            }

            public void setBenefitType(int benefitType) {
                this.benefitType = benefitType;
            }
        }
    }
}
